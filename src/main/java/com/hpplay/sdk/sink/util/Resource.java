/*
 * Supplies localized UI text and asset image paths through a lazily created singleton. It keeps
 * one ConcurrentHashMap per language (English, simplified Chinese, traditional Chinese) and a
 * currentMap reference that points at one of them, and the language in use is identified only by
 * which map currentMap points to. Construction lists the hpplay asset directory once, then
 * checkLanguage picks a map from the device locale and loadLanguageMaps fills the maps. Each fill
 * clears all three maps, hands the en, zh and zhhk subfolders to MapLoader instances run through
 * AsyncManager, and then writes the built-in strings for the current language only. Every static
 * getter calls ensureInstance first, so any of them may trigger construction. Text is looked up by
 * key, while images are looked up by the key with an IMG_ prefix and fall back to the English map.
 */
package com.hpplay.sdk.sink.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.AsyncManager;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 语言资源获取
 */
public class Resource {
    /**
     * 英文
     */
    public static final int LANGUAGE_EN = 0;
    /**
     * 简体中文
     */
    public static final int LANGUAGE_ZH = 1;
    /**
     * 繁体中文
     */
    public static final int LANGUAGE_ZHHK = 2;
    /**
     * 播放页背景
     */
    public static final String VIDEO_PLAY = "video_play";
    /**
     * 快进
     */
    public static final String VIDEO_SEEK_FF = "video_seek_ff";
    /**
     * 快退
     */
    public static final String VIDEO_SEEK_REW = "video_seek_rew";
    /**
     * 菜单左右标志
     */
    public static final String SET_ARROW_LEFT = "set_arrow_left";
    /**
     * Pairs with SET_ARROW_LEFT. When passed to getImagePath it is looked up as
     * IMG_set_arrow_right, first in the current map and then in englishMap.
     */
    public static final String SET_ARROW_RIGHT = "set_arrow_right";
    /**
     * 左箭头
     */
    public static final String LEFT_ARROW = "left_arrow";
    /**
     * 黑名单弹窗背景
     */
    public static final String BLACK_USER_BG = "black_user_bg";
    /**
     * 断开投屏和加载失败图片
     */
    public static final String LOAD_FAILED = "load_failed";
    /**
     * addAllStrings gives this key no built-in text, so whatever it resolves to must already be in
     * the current map from the asset folders.
     */
    public static final String PLAYER_CONTROLLER = "player_controller";
    /**
     * 窗口焦点
     */
    public static final String VIDEO_ANCHOR = "video_anchor";
    /**
     * Also absent from addAllStrings, so getString(MUSIC_BG) returns whatever the current map
     * holds for it, or null.
     */
    public static final String MUSIC_BG = "music_bg";
    /**
     * 播放器封面
     */
    public static final String MUSIC_DEFAULT_ALBUM = "music_default_album";
    /**
     * 播放器菜单背景
     */
    public static final String PLAYER_MENU = "player_menu";
    /**
     * 菜单和窗口选中
     */
    public static final String MENU_SELECT = "menu_select";
    /**
     * 投屏暂停和回退图片
     */
    public static final String PAUSE_BACK = "pause_back";
    /**
     * 来源场景图片
     */
    public static final String SOURCE = "source";
    /**
     * 设置箭头
     */
    public static final String SET_ARROW = "set_arrow";
    /**
     * 设置框
     */
    public static final String SET_FRAME = "set_frame";
    /**
     * 设置画质(层级)
     */
    public static final String SET_RESOLUTION = "set_resolution";
    /**
     * 设置防骚扰(全局)
     */
    public static final String SET_HARASS_GLOBAL = "set_harass_global";
    /**
     * 设置防骚扰(局域)
     */
    public static final String SET_HARASS_LOCAL = "set_harass_local";
    /**
     * 设置镜像模式
     */
    public static final String SET_MIRROR_MODEL = "set_mirror_model";
    /**
     * 设置强制旋转
     */
    public static final String SET_MIRROR_RESET = "set_mirror_reset";
    /**
     * 设置播放器
     */
    public static final String SET_PLAYER = "set_player";
    /**
     * 反馈背景
     */
    public static final String FEEDBACK_BG = "feedback_bg";
    /**
     * 暂停
     */
    public static final String PAUSE = "pause";
    /**
     * “网络错误”
     */
    public static final String KEY_NET_ERROR = "key_net_error";
    /**
     * “有线网络”
     */
    public static final String KEY_WIRED_NET = "key_wired_net";
    /**
     * 防骚扰  云投屏 标题
     */
    public static final String PREEMPT_CLOUD = "preempt_cloud";
    /**
     * 防骚扰  局域网投屏 标题
     */
    public static final String PREEMPT_LOCAL = "preempt_local";
    /**
     * 防骚扰  是否开启
     */
    public static final String PREEMPT_ENABLE = "preempt_enable";
    /**
     * 防骚扰  云投屏设备列表
     */
    public static final String PREEMPT_LIST_CLOUD = "preempt_list_cloud";
    /**
     * 防骚扰  局域网投屏设备列表
     */
    public static final String PREEMPT_LIST_LOCAL = "preempt_list_local";
    /**
     * 防骚扰  是
     */
    public static final String PREEMPT_OPEN = "preempt_open";
    /**
     * 防骚扰  否
     */
    public static final String PREEMPT_CLOSE = "preempt_close";
    /**
     * 镜像场景 分辨率
     */
    public static final String MIRROR_RESOLUTION = "mirror_fenbianlv";
    /**
     * 镜像场景 最大帧率
     */
    public static final String MIRROR_MAX_FPS = "mirror_zuidazhenlv";
    /**
     * 镜像场景 显示模式
     */
    public static final String SURFACE_TYPE = "surface_type";
    /**
     * 镜像场景 自适应
     */
    public static final String SURFACE_AUTO_ADAPT = "surface_auto_adapt";
    /**
     * 镜像场景 自动选择
     */
    public static final String SURFACE_AUTO_CHOOSE = "surface_auto_choose";
    /**
     * 镜像场景 画质优先
     */
    public static final String SURFACE_SURFACEVIEW = "surface_surfaceview";
    /**
     * 镜像场景 流畅优先
     */
    public static final String SURFACE_GLSURFACEVIEW = "surface_glsurfaceview";
    /**
     * 设备管理 全局设备管理
     */
    public static final String CLOUD_DEVICE_MANAGER = "cloud_device_manager";
    /**
     * 设备管理 局域网设备管理
     */
    public static final String LOCAL_DEVICE_MANAGER = "local_device_manager";
    /**
     * 设备管理 左右切换列表
     */
    public static final String SWITCH_LIST = "switch_list";
    /**
     * 设备管理 无弹窗列表
     */
    public static final String LIST_NO_TIP = "list_no_tip";
    /**
     * 设备管理 弹窗列表
     */
    public static final String LIST_TIP = "list_tip";
    /**
     * 设备管理 拒绝列表
     */
    public static final String LIST_REJECT = "list_reject";
    /**
     * 设备管理 允许列表
     */
    public static final String ALLOW_DEVICES = "allow_devices";
    /**
     * 镜像功能暂时关闭提示
     */
    public static final String WHITE_NO_USE = "white_no_use";
    /**
     * 播放控制   音乐不支持
     */
    public static final String AUDIO_UNCONTROL = "audio_uncontrol";
    /**
     * 播放控制   视频不支持seek
     */
    public static final String UNSUPPORTED_SEEK = "unsupported_seek";
    /**
     * 播放器   菜单
     */
    public static final String PLAYER_MENU_TXT = "player_menu_txt";
    /**
     * 播放器   播放器1
     */
    public static final String PLAYER_SYSTEM = "player_system";
    /**
     * 播放器   播放器2
     */
    public static final String PLAYER_SECOND = "player_lebo";
    /**
     * 播放器   播放器切换
     */
    public static final String PLAYER_CHANGE = "player_change";
    /**
     * 暂停广告提示第一行
     */
    public static final String PAUSE_AD_TIP_1 = "pause_ad_tip_1";
    /**
     * 暂停广告提示第二行
     */
    public static final String PAUSE_AD_TIP_2 = "pause_ad_tip_2";
    /**
     * 退出
     */
    public static final String EXIT = "exit";
    /**
     * 再看看
     */
    public static final String SEE_MORE = "see_more";
    /**
     * 应用名称
     */
    public static final String APP_NAME = "lebotouping";
    /**
     * 技术支持
     */
    public static final String TECH_SUPPORT = "tech_support";
    /**
     * 投屏码
     */
    public static final String PIN_CODE = "pin_code";
    /**
     * 视频设置菜单
     */
    public static final String PLAYER_SETTING = "player_setting";
    /**
     * 短视频提示
     */
    public static final String ENTER_SHORT_VIDEO = "enter_short_video";
    /**
     * 退出短视频提示
     */
    public static final String EXIT_SHORT_VIDEO = "exit_short_video";
    /**
     * 不支持4K视频提示
     */
    public static final String UNSUPPORTED_4K = "unsupported_4k";
    /**
     * 强制镜像旋转
     */
    public static final String MIRROR_RESET = "mirror_reset";
    /**
     * 强制镜像旋转  强制
     */
    public static final String MIRROR_RESET_OPEN = "mirror_reset_open";
    /**
     * 强制镜像旋转  不强制
     */
    public static final String MIRROR_RESET_CLOSE = "mirror_reset_close";
    /**
     * 镜像模式提示
     */
    public static final String TIP_SURFACE_TYPE = "tip_surface_type";
    /**
     * 镜像分辨率提示
     */
    public static final String TIP_RESOLUTION = "tip_resolution";
    /**
     * 镜像最大帧率提示
     */
    public static final String TIP_MAX_FPS = "tip_max_fps";
    /**
     * 镜像强制旋转提示
     */
    public static final String TIP_MIRROR_RESET = "tip_mirror_reset";
    /**
     * 镜像切换播放器提示
     */
    public static final String TOAST_MIRROR_SET_CHOICE = "toast_mirror_set_choice";
    /**
     * 设备管理   临时请求投屏的设备列表
     */
    public static final String NO_ALLOW_DEVICES = "no_allow_devices";
    /**
     * 设备管理   禁止设备列表
     */
    public static final String REJECT_DEVICES = "reject_devices";
    /**
     * 设备管理   移动设备到其他列表
     */
    public static final String TRANS_LIST = "trans_list";
    /**
     * 设备管理   删除设备
     */
    public static final String DELETE = "delete";
    /**
     * 设备管理   取消
     */
    public static final String CANCEL = "cancel";
    /**
     * 设备管理   再按一次退出
     */
    public static final String BACK_EXIT = "back_exit";
    /**
     * addAllStrings stores an empty English text for this key, and getLocalString treats an empty
     * value as a miss: under English it logs a warning and returns that empty value.
     */
    public static final String HAS_DEVICE = "has_device";
    /**
     * 设备管理    黑名单提示内容
     */
    public static final String BLACK_TRY_CONNECT = "black_try_connect";
    /**
     * 设备管理    黑名单提示内容
     */
    public static final String BLACK_ENTER = "black_enter";
    /**
     * 设备管理    黑名单提示内容
     */
    public static final String CHECK_DETAIL = "checkdetail";
    /**
     * 设备管理    允许
     */
    public static final String ALLOW = "allow";
    /**
     * 设备管理    本次允许
     */
    public static final String ALLOW_ONCE = "allow_once";
    /**
     * 设备管理    临时允许
     */
    public static final String ALL_INTERIM = "all_interim";
    /**
     * 设备管理    始终允许
     */
    public static final String ALLOW_WHITE = "allow_white";
    /**
     * 设备管理    拒绝
     */
    public static final String REJECT = "reject";
    /**
     * 设备管理    本次拒绝
     */
    public static final String REJECT_ONCE = "reject_once";
    /**
     * 设备管理    加入黑名单
     */
    public static final String BLACK_REJECT = "black_reject";
    /**
     * 设备管理    MAC地址为.....的设备
     */
    public static final String MAC_CONNECT = "mac_connect";
    /**
     * 设备管理    连接ip为.....的设备
     */
    public static final String IP_CONNECT = "ip_connect";
    /**
     * 设备管理    有新的设备
     */
    public static final String COMMON_CONNECT = "common_connect";
    /**
     * 设备管理    请求连接你的设备
     */
    public static final String ASK_CONNECT = "ask_connect";
    /**
     * toast   镜像失败
     */
    public static final String MIRROR_PLAY_ERROR = "mirror_play_error";
    /**
     * toast   镜像不支持
     */
    public static final String MIRROR_PLAY_UNSUPPORT = "mirror_play_unsupport";
    /**
     * toast   播放视频失败
     */
    public static final String VIDEO_PLAY_ERROR = "video_play_error";
    /**
     * toast   音频播放失败
     */
    public static final String MUSIC_PLAY_ERROR = "music_play_error";
    /**
     * toast   广告
     */
    public static final String AD = "ad";
    /**
     * 反馈   提交失败
     */
    public static final String SUBMIT_FAILED = "submit_failed";
    /**
     * 反馈   确定
     */
    public static final String OK = "ok";
    /**
     * 反馈   跳过
     */
    public static final String IGNORE = "ignore";
    /**
     * 反馈   手机号为空时提示
     */
    public static final String INPUT_EMPTY = "input_empty";
    /**
     * 反馈   联系电话提示
     */
    public static final String CONTACT_TITLE = "contact_title";
    /**
     * 反馈   服务器认证失败
     */
    public static final String AUTH_FAILED = "auth_failed";
    /**
     * 未知音频名称
     */
    public static final String MEDIA_DEFAULT_TITLE = "media_default_title";
    /**
     * 当前不支持操作提示
     */
    public static final String FORBIDDEN_TOAST = "hisense_forbidden_toast";
    /**
     * IP替换
     */
    public static final String PLACEHOLDER_IP = "__IP__";
    /**
     * MAC替换
     */
    public static final String PLACEHOLDER_MAC = "__MAC__";
    /**
     * TIME替换
     */
    public static final String PLACEHOLDER_TIME = "__TIME__";
    /**
     * UID
     */
    public static final String PLACEHOLDER_UID = "__UID__";
    /**
     * 播放器名字的替换位置
     */
    public static final String PLACEHOLDER_PLAYER_SET_CHOICE = "_PLAYER_SET_CHOICE_";
    /**
     * Log tag for every SinkLog call in this class.
     */
    private static final String TAG = "Resource";
    /**
     * toast   已使用PLAYER_SET_CHOICE开始播放
     */
    public static final String TOAST_URL_SET_CHOICE = "toast_url_set_choice";
    /**
     * toast   已使用PLAYER_SET_CHOICE播放器开始播放
     */
    public static final String TOAST_URL_SET_CHOICE_2 = "toast_url_set_choice_2";
    /**
     * 视频投屏提示加载提示   按menu进入播放器设置
     */
    public static final String PLAYER_LOADING_TIP_MENU = "player_loading_tip_menu";
    /**
     * 视频投屏提示加载提示   正在投屏
     */
    public static final String PLAYER_LOADING_TIP_CASTING = "player_loading_tip_casting";
    /**
     * 视频投屏提示加载提示   加载中
     */
    public static final String PLAYER_LOADING_TIP_LOADING = "player_loading_tip_loading";
    /**
     * 反馈
     */
    public static final String FEEDBACK = "feedback";
    /**
     * 反馈   投屏看视频
     */
    public static final String FEEDBACK_URL_TITLE = "feedback_url_title";
    /**
     * 反馈   镜像
     */
    public static final String FEEDBACK_MIRROR_TITLE = "feedback_mirror_title";
    /**
     * 反馈   播放卡顿
     */
    public static final String URL_CATON = "url_caton";
    /**
     * 反馈   黑屏
     */
    public static final String VIDEO_NO_SCREEN = "video_no_screen";
    /**
     * 反馈   播放失败
     */
    public static final String PLAY_FAILED = "play_failed";
    /**
     * 反馈   闪退
     */
    public static final String PLAY_EXIT = "play_exit";
    /**
     * 反馈   画面被压缩
     */
    public static final String SCREEN_SCALE = "screen_scale";
    /**
     * 反馈   加载不出
     */
    public static final String LOADING_FAILED = "loading_failed";
    /**
     * 反馈   音画不同步
     */
    public static final String AV_ASYNC = "av_async";
    /**
     * 反馈   其他问题
     */
    public static final String QUESTION_OTHERS = "question_others";
    /**
     * 反馈   镜像黑屏
     */
    public static final String MIRROR_NO_SCREEN = "mirror_no_screen";
    /**
     * 反馈   镜像失败闪退
     */
    public static final String MIRROR_PLAY_EXIT = "mirror_play_exit";
    /**
     * 反馈   镜像花屏
     */
    public static final String MIRROR_TRUDDY = "mirror_truddy";
    /**
     * 反馈   镜像卡顿
     */
    public static final String MIRROR_CATON = "mirror_caton";
    /**
     * 反馈   不能横屏
     */
    public static final String LANDSCAPE_FAILED = "landscape_failed";
    /**
     * 反馈   提示
     */
    public static final String FEEDBACK_TIP = "feedback_tip";
    /**
     * 反馈   设备信息
     */
    public static final String FEEDBACK_DEVICE = "feedback_device";
    /**
     * 反馈   正在提交反馈
     */
    public static final String SUBMIT_TIP = "submit_tip";
    /**
     * 反馈   请勿重复提交
     */
    public static final String SUBMIT_IGNORE = "submit_ignore";
    /**
     * 反馈   提交成功
     */
    public static final String SUBMIT_SUCCESS = "submit_success";
    /**
     * The shared instance: initInstance creates it, release resets it to null, and ensureInstance
     * re-creates it lazily on the next static call.
     */
    private static Resource instance = null;
    /**
     * AssetManager of the Context given at construction. It is used both to list the hpplay tree
     * and to open image files in getLocalBitmap.
     */
    AssetManager assets = null;
    /**
     * 图片名前缀  IMG_
     */
    private final String imagePrefix = "IMG_";
    /**
     * android asset 目录
     */
    private final String assetRoot = "file:///android_asset";
    /**
     * hpplay 语言资源根目录
     */
    private final String assetDirectory = "hpplay";
    /**
     * 英文配置文件map
     */
    private Map<String, String> englishMap = new ConcurrentHashMap<String, String>();
    /**
     * 简体中文资源map
     */
    private Map<String, String> chineseMap = new ConcurrentHashMap<String, String>();
    /**
     * 繁体中文资源map
     */
    private Map<String, String> traditionalChineseMap = new ConcurrentHashMap<String, String>();
    /**
     * Only ever assigned one of the three maps above, by reference. getLocalLanguage compares by
     * identity to report the language, and addString uses the same comparison to choose which map
     * to fill. It is null until checkLanguage runs.
     */
    private Map<String, String> currentMap;
    /**
     * Kept so checkLanguage can read the locale from the resource configuration.
     */
    private Context context;
    /**
     * Names of the entries directly under hpplay, read once in the constructor. It stays null if
     * listing threw, and then loadLanguageMaps adds only the built-in strings.
     */
    private String[] assetList = null;

    /**
     * Private, so instances come only from initInstance. The asset listing must come before
     * checkLanguage, because checkLanguage triggers the map load and that load walks assetList.
     */
    private Resource(Context context) {
        this.context = context;
        assets = this.context.getAssets();
        try {
            // 获取hpplay目录下的所有文件及目录名
            assetList = assets.list(assetDirectory);
        } catch (Exception e) {
            // A failed listing is logged, not rethrown, so construction still completes with
            // assetList null and only built-in strings available.
            SinkLog.w(TAG, e);
        }
        checkLanguage();
    }

    /**
     * 初始化单例
     */
    public static synchronized void initInstance(Context context) {
        // Only the first call creates the instance. Later calls, even with a different Context,
        // just log and keep the existing instance.
        SinkLog.i(TAG, "initInstance Resource");
        synchronized (Resource.class) {
            if (instance == null) {
                instance = new Resource(context);
            }
        }
    }

    /**
     * 单例未初始化时进行初始化
     */
    private static void ensureInstance() {
        // Lazy creation with AppContext.getContext() covers calls made before initInstance and
        // after release. This null check runs outside the lock, but initInstance checks again
        // under it, so two racing callers still create only one instance.
        if (instance == null) {
            initInstance(AppContext.getContext());
        }
    }

    /**
     * 根据key获取相应的text
     */
    public static String getString(String key) {
        // The empty string is returned only when no instance exists. With an instance, a key
        // absent from the current map yields null, because getLocalString returns the raw map
        // value.
        ensureInstance();
        if (instance != null) {
            return instance.getLocalString(key);
        } else {
            SinkLog.w(TAG, "getString failed, key:" + key);
            return "";
        }
    }

    /**
     * 根据key获取相应的图片地址
     */
    public static String getImagePath(String key) {
        ensureInstance();
        // Null when there is no instance, or when neither the current map nor the English map
        // holds IMG_ plus the key.
        return instance == null ? null : instance.getLocalImagePath(key);
    }

    /**
     * 根据key获取相应的Bitmap
     */
    public static Bitmap getBitmap(String key) {
        ensureInstance();
        // Null when there is no instance, no path for the key, or the asset cannot be opened or
        // decoded.
        return instance == null ? null : instance.getLocalBitmap(key);
    }

    /**
     * 根据key获取相应的Drawable
     */
    public static Drawable getDrawable(String key) {
        ensureInstance();
        // Same null cases as getBitmap, since the drawable only wraps that bitmap.
        return instance == null ? null : instance.getLocalDrawable(key);
    }

    /**
     * 设置语言类型
     */
    public static void setLanguage(int language) {
        ensureInstance();
        if (instance != null) {
            // Values other than the three LANGUAGE_ constants do not change currentMap; see
            // setLocalLanguage for what still happens.
            instance.setLocalLanguage(language);
        }
    }

    /**
     * 获取语言类型
     */
    public static int getLanguage() {
        ensureInstance();
        // -1 means either no instance exists or currentMap matched none of the three maps.
        return instance == null ? -1 : instance.getLocalLanguage();
    }

    /**
     * 获取语言类型的缩写
     */
    public static String getLanguageCode() {
        // The codes equal the asset subfolder names that loadLanguageMaps looks for. A language of
        // -1 matches no case, so the result stays the empty string.
        String res = "";
        ensureInstance();
        int language = getLanguage();
        switch (language) {
            case Resource.LANGUAGE_EN:
                res = "en";
                break;
            case Resource.LANGUAGE_ZH:
                res = "zh";
                break;
            case Resource.LANGUAGE_ZHHK:
                res = "zhhk";
                break;
        }
        return res;
    }

    /**
     * 当前是否是中文界面
     */
    public static boolean isChineseLanguage() {
        ensureInstance();
        int language = getLanguage();
        // True for both simplified and traditional Chinese; false for English and for -1.
        return language == Resource.LANGUAGE_ZH || language == Resource.LANGUAGE_ZHHK;
    }

    /**
     * 释放
     */
    public static void release() {
        SinkLog.i(TAG, "release");
        // Only drops the reference and clears no map. The next static call re-creates the
        // instance, which re-reads the locale, so a language chosen earlier through setLanguage is
        // not kept.
        instance = null;
    }

    /**
     * 根据key获取相应的text
     */
    private String getLocalString(String key) {
        String result = "";
        // Called on every lookup, but it only acts while currentMap is null, so after the first
        // selection it costs just a null check.
        checkLanguage();
        result = currentMap.get(key);
        // A missing key (null) and an empty value are both treated as misses. The log names the
        // map and its size; for example, zhMap 0 shows that the lookup ran against an empty
        // simplified Chinese map.
        if (TextUtils.isEmpty(result)) {
            String invalidString = "invalid map";
            if (currentMap == englishMap) {
                invalidString = "enMap " + currentMap.size();
            } else if (currentMap == chineseMap) {
                invalidString = "zhMap " + currentMap.size();
            } else if (currentMap == traditionalChineseMap) {
                invalidString = "zhhkMap " + currentMap.size();
            }
            SinkLog.w(TAG, "getLocalString " + key + " failed, " + invalidString);
        }
        // Returned as found, so a missing key gives null rather than the empty string.
        return result;
    }

    /**
     * 根据key获取相应的图片地址
     */
    private String getLocalImagePath(String key) {
        checkLanguage();
        // Image entries share the language maps with text and are told apart by the IMG_ prefix:
        // key load_failed is looked up as IMG_load_failed.
        String result = currentMap.get(imagePrefix + key);
        // A missing or empty entry in the current language falls back to englishMap. If that also
        // misses, the result is null.
        if (TextUtils.isEmpty(result)) {
            result = englishMap.get(imagePrefix + key);
        }
        return result;
    }

    /**
     * 根据key获取相应的Bitmap
     */
    private Bitmap getLocalBitmap(String key) {
        SinkLog.i(TAG, "getLocalImageBitmap ");
        Bitmap bitmap = null;
        // Resolves through getLocalImagePath, so the same IMG_ prefix and English fallback apply.
        String fullPathName = getLocalImagePath(key);
        if (!TextUtils.isEmpty(fullPathName)) {
            SinkLog.i(TAG, "getLocalImageBitmap fullPathName = " + fullPathName);
            try {
                String str = fullPathName.substring(assetRoot.length() + 1, fullPathName.length());
                InputStream ims = assets.open(str);
                // decodeStream returns null for data it cannot decode, so the result can be null
                // even when the file opened.
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                ims = null;
            } catch (Exception e) {
                // Any failure, from the substring through the open and decode, is logged and
                // yields null instead of propagating to the caller.
                SinkLog.w(TAG, e);
            }
        }

        return bitmap;
    }

    /**
     * 根据key获取相应的Drawable
     */
    private Drawable getLocalDrawable(String key) {
        Bitmap bitmap = getLocalBitmap(key);
        // A null bitmap stays null rather than becoming an empty drawable.
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    /**
     * 设置语言类型
     */
    private void setLocalLanguage(int language) {
        // Read before the switch. If currentMap is still null, this call triggers checkLanguage,
        // so oldLanguage is the locale default and the comparison below always has a baseline.
        int oldLanguage = getLocalLanguage();
        // A value outside the three constants matches no case and leaves currentMap unchanged.
        switch (language) {
            case Resource.LANGUAGE_EN:
                currentMap = englishMap;
                break;
            case Resource.LANGUAGE_ZH:
                currentMap = chineseMap;
                break;
            case Resource.LANGUAGE_ZHHK:
                currentMap = traditionalChineseMap;
                break;
        }
        // Reloading happens only on a change. With English active, setLanguage(5) keeps
        // englishMap, but 5 != 0, so the maps are still cleared and reloaded. Setting the same
        // language twice does nothing the second time.
        if (language != oldLanguage) {
            SinkLog.i(TAG, "setLocalLanguage change language " + oldLanguage + " to " + language);
            // Needed because loadLanguageMaps writes the built-in strings only into currentMap.
            // Without this reload, the newly selected map would lack them, since the earlier load
            // filled only the previous map.
            loadLanguageMaps();
        }
    }

    /**
     * 获取语言类型
     */
    private int getLocalLanguage() {
        // Makes a call made before any lookup still report the locale language rather than -1.
        if (currentMap == null) {
            checkLanguage();
        }
        if (currentMap == englishMap) {
            return Resource.LANGUAGE_EN;
        }
        if (currentMap == chineseMap) {
            return Resource.LANGUAGE_ZH;
        }
        if (currentMap == traditionalChineseMap) {
            return Resource.LANGUAGE_ZHHK;
        }
        return -1;
    }

    private void checkLanguage() {
        // Acts once per instance, because this class never assigns null to currentMap afterwards.
        if (currentMap == null) {
            Configuration config = context.getResources().getConfiguration();
            //中文语言设置
            String language = config.locale.getLanguage();
            String country = config.locale.getCountry();
            // endsWith rather than equals, so any language code ending in zh counts as Chinese,
            // and only country HK or TW selects traditional. For example, zh_TW and zh_HK give
            // traditional, zh_CN or zh with no country give simplified, and en_US or any other
            // non-Chinese locale gives English.
            if (language.endsWith("zh")) {
                if (country.equals("HK") || country.equals("TW")) {
                    currentMap = traditionalChineseMap;
                } else {
                    currentMap = chineseMap;
                }
            } else {
                currentMap = englishMap;
            }
            SinkLog.i(TAG, "checkLanguage init language map");
            // This covers only the first selection; later changes reload through setLocalLanguage.
            loadLanguageMaps();
        }
    }

    private void loadLanguageMaps() {
        SinkLog.i(TAG, "init");
        // All three maps are cleared, not just the current one, so every entry from an earlier
        // load is dropped before reloading.
        englishMap.clear();
        chineseMap.clear();
        traditionalChineseMap.clear();
        // Without a listing the loop is skipped, and only addAllStrings adds entries.
        if (assetList != null && assetList.length > 0) {
            // 遍历hpplay目录下的所有文件及目录名
            for (int i = 0; i < assetList.length; i++) {
                String fileName = assetList[i];
                try {
                    // AssetManager.list returns an empty array for a plain file, so only non-empty
                    // folders pass. Of those, only en, zh and zhhk are loaded, and other names are
                    // ignored.
                    if (assets.list(ContextPath.jointPath(assetDirectory, fileName)).length > 0) {
                        // All three language folders are handed to loaders on every reload,
                        // whatever the current language is, so the English map used as image
                        // fallback has its folder scheduled too.
                        if ("en".equals(fileName)) {
                            // 加载英文资源map
                            loadMap(ContextPath.jointPath(assetDirectory, fileName), englishMap);
                        } else if ("zh".equals(fileName)) {
                            loadMap(ContextPath.jointPath(assetDirectory, fileName), chineseMap);
                        } else if ("zhhk".equals(fileName)) {
                            loadMap(ContextPath.jointPath(assetDirectory, fileName), traditionalChineseMap);
                        }
                    }
                } catch (Exception e) {
                    // A failure on one entry is logged, and the loop continues with the next.
                    SinkLog.w(TAG, e);
                }
            }
        }
        // Runs after the loaders have been scheduled and adds the built-in texts for the current
        // language only.
        addAllStrings();
    }

    /**
     * Every call targets the map currentMap points at. Each key gets the text from the matching
     * column: English, simplified or traditional. Keys with no line here, such as the image keys,
     * depend on the asset folders alone.
     */
    private void addAllStrings() {
        addString(KEY_NET_ERROR, "Net Error", "网络错误", "網絡錯誤");
        addString(KEY_WIRED_NET, "Wired Network", "有线网络", "有線網絡");
        addString(MIRROR_RESOLUTION, "Mirroring Res.", "镜像分辨率", "鏡像分辨率");
        addString(MIRROR_MAX_FPS, "Max FPS", "最大帧率", "最大幀率");
        addString(SURFACE_TYPE, "Mirror Mode", "镜像模式", "鏡像模式");
        addString(SURFACE_AUTO_ADAPT, "Auto Adapt", "自适应", "自適應");
        addString(SURFACE_AUTO_CHOOSE, "Auto Choose", "自动选择", "自動選擇");
        addString(SURFACE_SURFACEVIEW, "Quality First", "画质优先", "畫質優先");
        addString(SURFACE_GLSURFACEVIEW, "Fluency First", "流畅优先", "流暢優先");
        addString(CLOUD_DEVICE_MANAGER, "Global Net Device Management", "云投屏设备管理", "雲投屏設備管理");
        addString(LOCAL_DEVICE_MANAGER, "Local Net Device Management", "局域网投屏设备管理", "局域網投屏設備管理");
        addString(SWITCH_LIST, "Press left and right can switch device list", "选中设备后，按左、右方向键可移动设备", "選中設備後，按左、右方向鍵可移動設備");
        addString(LIST_NO_TIP, "In this list: connect device without a dialog prompt", "该列表中的设备连接时不提示", "該列表中的設備連接時不提示");
        addString(LIST_TIP, "In this list: connect device with a dialog prompt", "该列表中的设备下次连接会弹框提示", "該列表中的設備下次連接會彈框提示");
        addString(LIST_REJECT, "In this list: connect device is not allowed", "该列表中的设备被禁止连接", "該列表中的設備被禁止連接");
        addString(ALLOW_DEVICES, "Allow device list", "始终允许的设备", "始終允許的設備");
        addString(ALLOW_WHITE, "Allow always", "始终允许", "始終允許");
        addString(NO_ALLOW_DEVICES, "Deny device list", "临时请求投屏的设备", "臨時請求投屏的設備");
        addString(REJECT_DEVICES, "Blacklist", "黑名单设备", "黑名單設備");
        addString(TRANS_LIST, "Press left and right can change the device type", "按左、右方向键可移动设备到其他列表", "按左、右方向鍵可移動設備到其他列表");
        addString(DELETE, "Delete", "删除", "刪除");
        addString(CANCEL, "Cancel", "取消", "取消");
        addString(BACK_EXIT, "Back again to exit", "再按一次退出投屏", "再按一次退出投屏");
        addString(HAS_DEVICE, "", "有设备", "有設備");
        addString(BLACK_TRY_CONNECT, "is trying to connect,it's on your blacklist,press", "尝试连接，该设备已被加入黑名单，", "嘗試連接，該設備已被加入黑名單，");
        addString(BLACK_ENTER, "\" enter \"", "\"确认键\"", "\"確認鍵\"");
        addString(CHECK_DETAIL, "on your remote looking for details", "查看详情", "查看詳情");
        addString(ALLOW, "Yes", "允许", "允許");
        addString(ALLOW_ONCE, "Allow once", "本次允许", "本次允許");
        addString(ALL_INTERIM, "Allow interim", "临时允许", "臨時允許");
        addString(REJECT, "No", "不允许", "不允許");
        addString(REJECT_ONCE, "Reject once", "本次不允许", "本次不允許");
        addString(BLACK_REJECT, "Reject always", "加入黑名单", "加入黑名單");
        // These texts, and those for ASK_CONNECT, the SET_CHOICE toasts and FEEDBACK_DEVICE, keep
        // tokens such as __MAC__, __IP__, __TIME__, _PLAYER_SET_CHOICE_ and __UID__ as written.
        // The PLACEHOLDER_ constants name these tokens, and this class performs no substitution.
        addString(MAC_CONNECT, "Device __MAC__ ask connect", "MAC地址为__MAC__的设备", "MAC地址為__MAC__的設備");
        addString(IP_CONNECT, "Device __IP__ ask connect", "IP地址为__IP__的设备", "IP地址為__IP__的設備");
        addString(COMMON_CONNECT, "New device", "有新的设备", "有新的設備");
        addString(ASK_CONNECT, "Ask connect your device (__TIME__S)", "请求连接您的设备 （__TIME__S）", "請求連接您的設備 （__TIME__S）");
        addString(MIRROR_PLAY_ERROR, "Mirror play failed", "镜像失败", "鏡像失敗");
        addString(MIRROR_PLAY_UNSUPPORT, "Mirror unsupported, pls make your Device's Android OS Version bigger than Android4.4", "您的设备不支持镜像，建议更换4核以上设备", "您的電視不支持鏡像，建議更換4核以上設備");
        addString(VIDEO_PLAY_ERROR, "Video play failed", "视频播放失败", "視頻播放失敗");
        addString(MUSIC_PLAY_ERROR, "Audio play failed", "音频播放失败", "音頻播放失敗");
        addString(AD, "AD", "广告", "廣告");
        addString(WHITE_NO_USE, "Dear users, because of policy control, the mirror function temporarily closed, please pay attention to our investment screen and use the mirror function", "尊敬的用户，由于政策管控原因，镜像功能暂时关闭，请随时关注示例投屏并使用镜像功能", "尊敬的用戶，由於政策管控原因，鏡像功能暫時關閉，請隨時關註示例投屏並使用鏡像功能");
        addString(AUDIO_UNCONTROL, "Music can not do this operation", "当前音乐不支持此操作", "當前音樂不支持此操作");
        addString(UNSUPPORTED_SEEK, "This stream is unsupported!", "该视频不支持进度调节", "該視頻不支持進度調節");
        addString(PLAYER_MENU_TXT, "Menu", "菜单", "選單");
        addString(PLAYER_SYSTEM, "Player 1", "播放器1", "播放機1");
        addString(PLAYER_SECOND, "Player 2", "播放器2", "播放機2");
        addString(PLAYER_CHANGE, "Change player when play video failed", "如遇黑屏，可通过切换播放器解决", "如遇黑屏，可通過切換播放機解決");
        addString(PAUSE_AD_TIP_1, "Press back", "按返回键", "按返回鍵");
        addString(PAUSE_AD_TIP_2, "Close AD", "关闭广告", "關閉廣告");
        addString(EXIT, "Exit", "退出", "退出");
        addString(SEE_MORE, "Continue", "再看看", "再看看");
        addString(APP_NAME, "Demo Cast", "示例投屏", "示例投屏");
        addString(TECH_SUPPORT, "Technical Support", "技术支持", "技術支援");
        addString(PIN_CODE, "Pin Code", "投屏码", "投屏碼");
        addString(PREEMPT_CLOUD, "Global net cast avoid harass", "云投屏防骚扰", "雲投屏防騷擾");
        addString(PREEMPT_LOCAL, "Local net cast avoid harass", "局域网投屏防骚扰", "局域網投屏防騷擾");
        addString(PREEMPT_ENABLE, "Enable", "是否开启", "是否開啟");
        addString(PREEMPT_LIST_CLOUD, "Global net cast devices", "云投屏设备管理", "雲投屏設備管理");
        addString(PREEMPT_LIST_LOCAL, "Local net cast devices", "局域网投屏设备管理", "局域網投屏設備管理");
        addString(PREEMPT_OPEN, "Enable", "是", "是");
        addString(PREEMPT_CLOSE, "Disable", "否", "否");
        addString(PLAYER_SETTING, "Video Player", "视频播放器", "視頻播放器");
        addString(ENTER_SHORT_VIDEO, "Loop mode", "当前投屏为短视频，已切换为循环播放", "當前投屏為短視頻，已切換為循環播放");
        addString(EXIT_SHORT_VIDEO, "Exit loop mode", "已切换回普通播放", "已切換回普通播放");
        addString(UNSUPPORTED_4K, "Unsupported 4K", "当前设备不支持4K视频播放，可切换清晰度后投屏", "當前設備不支持4K視頻播放，可切換清晰度後投屏");
        addString(MIRROR_RESET, "Mirror player reset", "强制镜像旋转", "強制鏡像旋轉");
        addString(MIRROR_RESET_OPEN, "Reset model", "强制", "強制");
        addString(MIRROR_RESET_CLOSE, "Not reset model", "不强制", "不強制");
        addString(TIP_SURFACE_TYPE, "Blank screen & transmission delay，try to switch Mirror Mode", "打开镜像后，如遇黑屏、延时画面异常，可切换模式修复", "打開鏡像後，如遇黑屏、延時畫面異常，可切換模式修復");
        addString(TIP_RESOLUTION, "High resolution & frame rates，high-definition experience", "分辨率越高，画质越清晰", "分辨率越高，畫質越清晰");
        addString(TIP_MAX_FPS, "Good network, improved frame rate", "如果您的局域网状态好，可提高最大帧率，反之降低", "如果您的局域網狀態好，可提高最大幀率，反之降低");
        addString(TIP_MIRROR_RESET, "Rotation screen can solve your problem", "如果您镜像的画面横屏出现异常，可切换模式", "如果您鏡像的畫面橫屏出現異常，可切換模式");
        addString(TOAST_MIRROR_SET_CHOICE, "Choose _PLAYER_SET_CHOICE_, valid when next mirror", "已选择_PLAYER_SET_CHOICE_，下次镜像生效", "已選擇_PLAYER_SET_CHOICE_，下次鏡像生效");
        addString(TOAST_URL_SET_CHOICE, "Choose _PLAYER_SET_CHOICE_ to play", "已使用_PLAYER_SET_CHOICE_开始播放", "已使用_PLAYER_SET_CHOICE_開始播放");
        addString(TOAST_URL_SET_CHOICE_2, "Choose _PLAYER_SET_CHOICE_ to play", "已_PLAYER_SET_CHOICE_播放器开始播放", "已_PLAYER_SET_CHOICE_播放器開始播放");
        addString(PLAYER_LOADING_TIP_MENU, "Press [menu] and enter the player setting", "按【菜单键】进入播放器设置", "按【菜單鍵】進入播放器設置");
        addString(PLAYER_LOADING_TIP_CASTING, "Casting...", "正在投屏…", "正在投屏…");
        addString(PLAYER_LOADING_TIP_LOADING, "Loading...", "加载中…", "加載中…");
        addString(FEEDBACK, "Feedback", "问题反馈", "問題反饋");
        addString(FEEDBACK_URL_TITLE, "Video Cast", "投屏看视频", "投屏看視頻");
        // The doubled backslashes in source store a single backslash between the words.
        addString(FEEDBACK_MIRROR_TITLE, "Screen cast", "手机\\PAD\\电脑镜像", "手機\\PAD\\電腦鏡像");
        addString(URL_CATON, "Not smooth", "播放卡顿", "播放卡頓");
        addString(VIDEO_NO_SCREEN, "Black screen", "黑屏有声音", "黑屏有聲音");
        addString(PLAY_FAILED, "Play failed", "无法播放", "無法播放");
        addString(PLAY_EXIT, "Flash exit", "闪退", "閃退");
        addString(SCREEN_SCALE, "Image compressed", "画面被压缩", "畫面被壓縮");
        addString(LOADING_FAILED, "Load failed", "加载不出来", "加載不出來");
        addString(AV_ASYNC, "Abnormal voice", "音画不同步", "音畫不同步");
        addString(QUESTION_OTHERS, "Other problems", "其它问题", "其它問題");
        addString(MIRROR_NO_SCREEN, "Black screen", "黑屏", "黑屏");
        addString(MIRROR_PLAY_EXIT, "Flash exit", "镜像失败闪退", "鏡像失敗閃退");
        addString(MIRROR_TRUDDY, "Mirror mosaic", "镜像花屏", "鏡像花屏");
        addString(MIRROR_CATON, "Not smooth", "镜像卡顿", "鏡像卡頓");
        addString(LANDSCAPE_FAILED, "Landscape failed", "不能横屏", "不能橫屏");
        addString(FEEDBACK_TIP, "Click \"ok\" to upload the log automatically", "选中问题按【确认键】提交反馈，将会自动上传日志，以便解决您遇到的问题", "選中問題按【確認鍵】提交反饋，將會自動上傳日誌，以便解決您遇到的問題");
        addString(FEEDBACK_DEVICE, "UID: __UID__ MAC: __MAC__", "设备UID：__UID__ MAC地址：__MAC__", "設備UID：__UID__ MAC地址：__MAC__");
        addString(SUBMIT_TIP, "Submitting...", "正在提交反馈…", "正在提交反饋…");
        addString(SUBMIT_IGNORE, "Submitting now", "正在提交反馈，请勿重复提交", "正在提交反饋，請勿重復提交");
        addString(SUBMIT_SUCCESS, "Success", "提交反馈成功，谢谢您的支持", "提交反饋成功，謝謝您的支持");
        addString(SUBMIT_FAILED, "Failed,try again later", "提交反馈失败，请稍后重试", "提交反饋失敗，請稍後重試");
        addString(OK, "OK", "确认", "確認");
        addString(IGNORE, "Ignore", "跳过", "跳過");
        addString(INPUT_EMPTY, "Pls input your phone number", "内容为空，请重新输入", "內容為空，請重新輸入");
        addString(CONTACT_TITLE, "Enter your phone number", "请输入联系电话,方便我们和您联系解决问题", "請輸入聯系電話,方便我們和您聯系解決問題");
        addString(AUTH_FAILED, "Server authentication failure", "服务器认证失败", "服務器認證失敗");
        addString(MEDIA_DEFAULT_TITLE, "unknown title", "未知音频名称", "未知音頻名稱");
        addString(FORBIDDEN_TOAST, "Sorry,you can not cast now,please try again later", "抱歉，当前情景下不支持您的操作，请稍后重试", "抱歉，當前情景下不支持您的操作，請稍後重試");
    }


    private void addString(String key, String english, String chinese, String traditionalChinese) {
        try {
            // Writes only the map currentMap points to and discards the other two columns, which
            // is why a language change needs a full reload.
            if (currentMap == chineseMap) {
                chineseMap.put(key, chinese);
                return;
            } else if (currentMap == englishMap) {
                englishMap.put(key, english);
                return;
            } else if (currentMap == traditionalChineseMap) {
                traditionalChineseMap.put(key, traditionalChinese);
                return;
            } else {
                // Reached only if currentMap is null or none of the three maps. The entry is
                // dropped and an error is logged.
                SinkLog.e(TAG, "no crash, addString invalid string map, never should be here");
            }
        } catch (Exception e) {
            // ConcurrentHashMap.put throws NullPointerException for a null key or value, so a null
            // argument is logged here instead of escaping.
            SinkLog.w(TAG, "addString failed", e);
        }

    }


    private void loadMap(String dir, final Map<String, String> keyValues) {
        SinkLog.i(TAG, "initMap ");
        // 异步加载语言资源
        if (dir != null) {
            // The loader gets this instance, the folder path and the target map. The reading is
            // handed to AsyncManager rather than done inline here.
            MapLoader mapLoader = new MapLoader(this, dir, keyValues);
            AsyncManager.getInstance().exeRunnable(mapLoader, null);
        }
    }

    /**
     * 去掉扩展名
     */
    final String stripExtension(String filename) {
        // Null or empty input gives the empty string. Otherwise the name must contain a dot, and
        // only the last extension is cut: icon.9.png becomes icon.9. A name without a dot makes
        // lastIndexOf return -1, and substring then throws.
        if (!TextUtils.isEmpty(filename)) {
            return filename.substring(0, filename.lastIndexOf('.'));
        }
        return "";
    }

    /**
     * 判断是否是图片文件，允许的后缀名为 .png .jpg .webp .gif .bmp
     */
    final boolean isImageFile(String filename) {
        boolean supportedFile = false;
        if (!TextUtils.isEmpty(filename)) {
            // The suffix checks are case-sensitive, so a.png passes but a.PNG does not; null or
            // empty names return false.
            if (filename.endsWith(".png") || filename.endsWith(".jpg") || filename.endsWith(".webp")
                    || filename.endsWith(".gif") || filename.endsWith(".bmp")) {
                supportedFile = true;
            }
        }
        return supportedFile;
    }

    /**
     * Debug aid that logs each key with its value. Values are fetched again by the key's toString.
     */
    private void printMap(Map map) {
        Set<String> set = map.keySet();
        for (Object s : set) {
            SinkLog.i(TAG, "printMap " + s.toString() + " = " + map.get(s.toString()));
        }
    }

}
