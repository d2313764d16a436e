/*
 * Builds a diagnostics screen in code on top of the f_cast_check layout. initViews first derives
 * every text and spacing size from the screen. It then stacks a title and one label/value row per
 * entry of itemLabels in a vertical LinearLayout, and can add a support tip and a contact image
 * pinned to the bottom-right of the root. fillItem fills each row's value from device, network,
 * codec and identity helpers. The cast-delay row starts as a placeholder and is kept in delayView,
 * so setDelay can overwrite it only after initViews has run.
 */
package com.hpplay.happyplay.ent.fragment;

import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hpplay.common.utils.DeviceUtil;
import com.hpplay.common.utils.LeboUtil;
import com.hpplay.common.utils.ModelUtil;
import com.hpplay.common.utils.NetworkUtil;
import com.hpplay.common.utils.ScreenUtil;
import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.cast.AuthManager;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.cast.MemoryInfo;
import com.hpplay.happyplay.ent.util.ChannelUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceTypeUtil;
import com.hpplay.happyplay.ent.util.LogUtil;

import java.util.Locale;

public class CastCheckFragment extends BaseFragment {
    private static final String TAG = "CastCheckFragment";
    //内容部分
    private LinearLayout contentLayout;
    /**
     * Row order on screen follows this array, and each id is also the switch key in fillItem, so a
     * new entry needs a matching case there or its value stays empty.
     */
    private int[] itemLabels = new int[]{
            R.string.current_version,
            R.string.check_net,
            R.string.check_net_delay,
            R.string.check_cast_delay,
            R.string.check_device,
            R.string.check_manufacturer,
            R.string.check_android_version,
            R.string.check_mac,
            R.string.check_resolution,
            R.string.check_appid,
            R.string.check_hid,
            R.string.check_uid,
            R.string.hard_id};
    private RelativeLayout rootView;
    /**
     * Shorter screen side, reduced for screens narrower than 16:9; every size below is a fraction
     * of it, so the layout scales with resolution.
     */
    private float baseSize;
    private int leftMargin;//左侧间隔
    private int titleSize;//标题的字体大小
    private int versionTextSize;//版本号的字体大小
    private int itemTextSize;//检测项的字体大小
    private int supportTextSize;//客服提示的字体大小
    private int qrTipTextSize;//二维码提示的字体大小
    private int qrSize;//二维码的大小
    /**
     * Shared by all labels so the value column lines up; it is measured from the check_net_delay
     * label alone.
     */
    private int labelWidth;//标签的宽度
    private int maxTipWidth;//客服提示部分的最大宽度
    /**
     * Set only when fillItem builds the cast-delay row; setDelay ignores calls while it is null.
     */
    private TextView delayView;//延时的view

    @Override
    public int getLayoutId() {
        return R.layout.f_cast_check;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Must run first, because every view added below reads the sizes it computes.
        initSizes();
        rootView = (RelativeLayout) getView().findViewById(R.id.root_view);
        // The content column fills the root, so the contact block added later straight to rootView
        // overlaps its bottom-right corner instead of stacking under it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        contentLayout = new LinearLayout(getActivity());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(contentLayout, params);
        addTitle();
        addCheckItems();
        // The tip and the contact image are both skipped when support info is turned off for this
        // device type.
        if (DeviceTypeUtil.showSupportInfo()) {
            addSupportTip();
            addContactQr();
        }
    }

    /**
     * 初始化一些字体的大小尺寸
     */
    private void initSizes() {
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;
        // ratio is taken before the portrait swap below, so on a portrait screen it is under 1 and
        // the shrink step reduces baseSize much more.
        float ratio = screenWidth / screenHeight;
        if (screenWidth > screenHeight) {
            baseSize = screenHeight;
        } else {
            baseSize = screenWidth;
            // In portrait, screenWidth takes the longer side, which maxTipWidth uses later.
            screenWidth = screenHeight;
        }
        // Screens narrower than 16:9 shrink baseSize by 3/8 of the gap; e.g. 1280x1024: ratio
        // 1.25, gap about 0.528, factor about 1.198, so baseSize 1024 becomes about 854.8.
        if (ratio < 16 / 9f) {
            float gap = 16 / 9f - ratio;
            float deltaScaleRatio = gap * 3 / 8;
            baseSize /= (1 + deltaScaleRatio);
        }
        // Each size is rounded half-up by adding 0.5 before the int cast; with baseSize 854.8 this
        // gives leftMargin 142, titleSize 45 and itemTextSize 28.
        leftMargin = (int) ((baseSize / 6) + 0.5f);
        titleSize = (int) (baseSize / 18.95f + 0.5f);
        versionTextSize = (int) ((baseSize / 22.5f) + 0.5f);
        itemTextSize = (int) ((baseSize / 30) + 0.5f);
        supportTextSize = (int) ((baseSize / 27) + 0.5f);
        qrTipTextSize = (int) ((baseSize / 37) + 0.5f);
        qrSize = (int) ((baseSize / 3.94f) + 0.5f);
        // Based on the longer screen side, unlike the other sizes; e.g. 1920 px gives 1000.
        maxTipWidth = (int) ((screenWidth / 1.92f) + 0.5f);
        // Measured with itemTextSize so it matches the font the labels are drawn in.
        labelWidth = CommonUtil.measureTextWidth(getActivity(), itemTextSize, getString(R.string.check_net_delay));
        labelWidth += 10;//右侧留出一些间隔

    }

    /**
     * 增加标题
     */
    private void addTitle() {
        TextView title = new TextView(getActivity());
        title.setText(getString(R.string.check_result));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        title.setTextColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Vertical margins equal to titleSize put space the size of the title's own text above and
        // below it.
        titleParams.setMargins(0, titleSize, 0, titleSize);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentLayout.addView(title, titleParams);
    }

    /**
     * 检测项
     */
    private void addCheckItems() {
        // These three LayoutParams objects are shared by every row; fillItem gives the version
        // value its own params, so that change does not spread to other rows.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(leftMargin, 0, 0, 0);//没有下间隔
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(labelWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int textRes : itemLabels) {
            LinearLayout rowLayout = new LinearLayout(getActivity());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(getActivity());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            label.setTextColor(getResources().getColor(R.color.white));
            label.setText(textRes);
            rowLayout.addView(label, labelParams);
            TextView value = new TextView(getActivity());
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            value.setTextColor(getResources().getColor(R.color.white));
            rowLayout.addView(value, valueParams);
            // The row is attached before fillItem, so if filling throws, the row still appears
            // with its label and an empty value, and the loop carries on with the next item.
            contentLayout.addView(rowLayout, rowParams);
            try {
                fillItem(textRes, label, value);
            } catch (Exception ex) {
                LogUtil.error(TAG, ex);
            }
        }
    }

    /**
     * 填充每一条信息
     */
    private void fillItem(int textRes, TextView label, TextView value) {
        // Every value starts with a full-width colon; wrapping it in format with a lone %s leaves
        // the text unchanged.
        switch (textRes) {
            case R.string.current_version:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + CommonUtil.getVersionName()));
                // The version row is drawn larger than the other items and gets a bottom gap of
                // versionTextSize.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, versionTextSize);
                value.setTextSize(TypedValue.COMPLEX_UNIT_PX, versionTextSize);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, versionTextSize);
                value.setLayoutParams(params);
                break;
            case R.string.check_net:
                String networkName = NetworkUtil.getNetWorkName(getActivity());
                // Any name other than the wired or error text is shown as Wi-Fi, with a band taken
                // from getWifiType; type 1 means 5G, and any other value is reported as 2.4G plus
                // a hint string.
                if (!getString(R.string.wired_network).equals(networkName) && !getString(R.string.net_error).equals
                        (networkName)) {
                    if (NetworkUtil.getWifiType(getActivity()) == 1) {//5g wifi
                        networkName = "Wi-Fi" + "    " + getString(R.string.wifi_channel) + "  5G";
                    } else {
                        networkName = "Wi-Fi" + "    " + getString(R.string.wifi_channel) + "  2.4G";
                        networkName += getResources().getString(R.string.check_net_5g_des);
                    }
                }
                value.setText(String.format(Locale.getDefault(), "%s", "：" + networkName));
                break;
            case R.string.check_net_delay:
                String netDelay = LelinkHelper.createInstance().getNetDelay();
                // A null or empty delay is shown as unknown; the description text is appended in
                // both cases.
                if (!TextUtils.isEmpty(netDelay)) {
                    netDelay = String.format(Locale.getDefault(), "%s", "：" + netDelay + "ms");
                } else {
                    netDelay = String.format(Locale.getDefault(), "%s", "：" + getString(R.string.unknow));
                }
                netDelay += getResources().getString(R.string.check_net_delay_des);
                value.setText(netDelay);
                break;
            case R.string.check_cast_delay:
                // Kept so setDelay can replace the placeholder once a measured value arrives.
                this.delayView = value;
                String castDelay;
                // From Android 4.1 the row shows a checking placeholder; older systems show the
                // unsupported text, which setDelay would still overwrite if called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//安卓4.1
                    castDelay = String.format(Locale.getDefault(), "%s", "：" + getString(R.string.checking));
                } else {
                    castDelay = String.format(Locale.getDefault(), "%s", "：" + getString(R.string.check_cast_unsupport));
                }
                castDelay += getResources().getString(R.string.check_cast_delay_des);
                value.setText(castDelay);
                break;
            case R.string.check_mac:
                String mac = DeviceUtil.getMac(getContext());
                String ip = DeviceUtil.getIPAddress(getContext());
                value.setText(String.format(Locale.getDefault(), "%s", "：" + mac + " / " + ip));
                break;
            case R.string.check_device: {
                String hardName = Build.HARDWARE;
                int coresCount = DeviceUtil.getNumCores();
                String decoder = getVideoDecoderName();
                String lowCpuHint = "";
                // The low-CPU hint is added on a new line only when there are fewer than 3 cores
                // and the system is older than Android 4.4.
                if (coresCount < 3 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    lowCpuHint = "\n " + getString(R.string.cpu_low_hint);
                }
                value.setText(String.format(Locale.getDefault(), "%s", "：" + hardName + " / "
                        + decoder + " / " + coresCount + getString(R.string.he) + " / "
                        + MemoryInfo.getMemTotalText() + " " + lowCpuHint));
            }
            break;
            case R.string.check_manufacturer:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + Build.MANUFACTURER + " / " + ModelUtil
                        .getMode()));
                break;
            case R.string.check_android_version:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + Build.VERSION.RELEASE + " / " + Build
                        .VERSION.SDK_INT));
                break;
            case R.string.check_resolution:
                int width = ScreenUtil.getScreenWidth(getContext());
                int height = ScreenUtil.getScreenHeight(getContext());
                int dpi = ScreenUtil.getDensityDpi(getContext());
                int px_positive_test = CommonUtil.getDimensionOffset(R.dimen.px_positive_test);
                // The last field shows the px_positive_test dimension as resolved by
                // CommonUtil.getDimensionOffset, after width, height and density.
                value.setText(String.format(Locale.getDefault(), "：%sx%s / %ddpi / %s", width, height,
                        dpi, px_positive_test));
                break;
            case R.string.check_appid:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + ChannelUtil.appId + " / "
                        + ChannelUtil.channelName + " / leboapk / release"));
                break;
            case R.string.check_hid:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + LeboUtil.getHID(getContext())));
                break;
            case R.string.hard_id:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + AuthManager.getInstance()
                        .getHardId()));
                break;
            case R.string.check_uid:
                value.setText(String.format(Locale.getDefault(), "%s", "：" + LeboUtil.getUid64(getContext())));
                break;
            default:
                break;
        }
    }

    /**
     * 客服提示
     */
    private void addSupportTip() {
        TextView supportTip = new TextView(getActivity());
        supportTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, supportTextSize);
        supportTip.setTextColor(getResources().getColor(R.color.white));
        supportTip.setMaxWidth(maxTipWidth);
        LinearLayout.LayoutParams supportParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of one itemTextSize separates the tip from the last row, and setMaxWidth
        // makes long tips wrap within maxTipWidth.
        supportParams.setMargins(leftMargin, itemTextSize, 0, 0);//上部空一格
        contentLayout.addView(supportTip, supportParams);
        // Alibaba is checked before Dangbei, so a device matching both gets the Alibaba text.
        if (DeviceTypeUtil.isAlibabaDevice()) {
            supportTip.setText(R.string.question_support_alibaba);
        } else if (DeviceTypeUtil.isDangbeiDevice()) {
            supportTip.setText(R.string.question_support_dangbei_shadow);
        } else {
            supportTip.setText(R.string.question_support);
        }
    }

    /**
     * 客服联系方式
     */
    private void addContactQr() {
        TextView contactUs = new TextView(getActivity());
        contactUs.setTextSize(TypedValue.COMPLEX_UNIT_PX, qrTipTextSize);
        contactUs.setTextColor(getResources().getColor(R.color.white));
        contactUs.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams contactParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins scale with the item font; with itemTextSize 28 they are 101 px on the right and
        // 73 px at the bottom.
        contactParams.setMargins(0, 0, scaleByItemSize(3.6f), scaleByItemSize(2.6f));
        contactParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contactParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.addView(contactUs, contactParams);
        if (DeviceTypeUtil.isAlibabaDevice()) {
            // setCompoundDrawables draws with each drawable's current bounds, so every image gets
            // setBounds first; the QQ image is non-square, sized from baseSize, and has no caption
            // set.
            Drawable qqDrawable = getResources().getDrawable(R.mipmap.contact_us_qq);
            qqDrawable.setBounds(0, 0, (int) ((baseSize / 2.88f) + 0.5f), (int) ((baseSize / 9.81f) + 0.5f));
            contactUs.setCompoundDrawables(null, qqDrawable, null, null);
        } else if (DeviceTypeUtil.isDangbeiDevice()) {
            // The QR images are square at qrSize, with a quarter of itemTextSize between image and
            // caption.
            contactUs.setCompoundDrawablePadding(itemTextSize / 4);
            Drawable qrDrawable = getResources().getDrawable(R.mipmap.img_qr_dangbei_code);
            qrDrawable.setBounds(0, 0, qrSize, qrSize);
            contactUs.setCompoundDrawables(null, qrDrawable, null, null);
            contactUs.setText(R.string.wechat_scan_dangbei_shadow);
        } else {
            contactUs.setCompoundDrawablePadding(itemTextSize / 4);
            Drawable qrDrawable = getResources().getDrawable(R.mipmap.img_qr_code);
            qrDrawable.setBounds(0, 0, qrSize, qrSize);
            contactUs.setCompoundDrawables(null, qrDrawable, null, null);
            contactUs.setText(R.string.wechat_scan);
        }
    }

    /**
     * 外部设置延时信息
     *
     * @param delay
     */
    public void setDelay(String delay) {
        // Does nothing until initViews has created the cast-delay row; the value is shown in
        // milliseconds, followed by the same description used for the placeholder.
        if (delayView != null) {
            String castDelay = String.format(Locale.getDefault(), "%s", "：" + delay + "ms");
            castDelay += getResources().getString(R.string.check_cast_delay_des);
            delayView.setText(castDelay);
        }
    }

    /**
     * 获取解码器的名称
     */
    public String getVideoDecoderName() {
        // Returns the name of a non-encoder video/avc decoder whose name does not start with
        // OMX.google., or an empty string when none is found or the system is older than Android
        // 4.1.
        String name = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // From Android 5.0 the whole codec list is read at once; codecs that are encoders
                // or carry the OMX.google. prefix are skipped.
                MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
                int index = 0;
                int matchCount = 0;
                boolean found = false;
                for (int i = 0, length = codecInfos.length; i < length; i++) {
                    if (!codecInfos[i].isEncoder() && !codecInfos[i].getName().startsWith("OMX.google.")) {
                        String[] supportTypes = codecInfos[i].getSupportedTypes();
                        for (int j = 0; j < supportTypes.length; j++) {
                            if (supportTypes[j].equals("video/avc")) {
                                matchCount++;
                                index = i;
                                found = true;
                            }
                        }
                        // Stops at the first decoder with a match, so index points at the earliest
                        // one in list order.
                        if (found) break;
                    }
                }
                if (found) {
                    name = codecInfos[index].getName();
                } else {
                    name = "";
                }
            } catch (IllegalArgumentException e) {
                // If reading the list fails with IllegalArgumentException, the system is asked
                // directly for a decoder of 1280x720 AVC, and a null or OMX.google. answer becomes
                // empty.
                LogUtil.warn(TAG, e);
                MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                name = codecList.findDecoderForFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720));
                if (name == null) name = "";
                else if (name.startsWith("OMX.google.")) name = "";
            } catch (NoClassDefFoundError nd) {
                // Media classes missing on this system are logged and treated as no decoder.
                LogUtil.warn(TAG, nd);
                name = "";

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // From Android 4.1 up to 5.0 only the indexed codec API is used; the search is the
                // same and stops at the first AVC type of the first eligible codec.
                int numCodecs = MediaCodecList.getCodecCount();
                int index = 0;
                boolean found = false;
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                    if (!codecInfo.isEncoder() && !codecInfo.getName().startsWith("OMX.google.")) {
                        String[] types = codecInfo.getSupportedTypes();
                        for (int j = 0; j < types.length; j++) {
                            if (types[j].equals("video/avc")) {
                                found = true;
                                index = i;
                                break;
                            }
                        }
                        if (found) break;
                    }
                }
                if (found) {
                    name = MediaCodecList.getCodecInfoAt(index).getName();
                } else {
                    name = "";
                }
            } catch (NoClassDefFoundError nd) {
                LogUtil.warn(TAG, nd);
                name = "";
            }
        }
        return name;
    }

    /**
     * Rounds itemTextSize times scale half-up; e.g. 28 x 3.6 = 100.8 becomes 101.
     */
    private int scaleByItemSize(float scale) {
        return (int) (itemTextSize * scale + 0.5f);
    }


}
