/*
 * Builds the settings screen as a vertical list of ItemView rows, each backed by an ItemBean in
 * items, and reacts to focus, hover, clicks, switch toggles and bus events. initData fills items
 * in a fixed order. addItemViews then creates one view per bean, sets its id to the list index and
 * may add a separator after it. Clicks are dispatched by comparing the view's tag with row titles,
 * and most matches launch another activity. Switch rows go through onSelectChanged, which flips
 * the bean's des text and applies a stored mode. EventBus events refresh single rows by index
 * through getItemView, so they only arrive between the register call in initViews and the
 * unregister call in onDestroy.
 */
package com.hpplay.happyplay.ent.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.CastCheckActivity;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.app.MirrorSettingActivity;
import com.hpplay.happyplay.ent.app.PayActivity;
import com.hpplay.happyplay.ent.app.ProtectionActivity;
import com.hpplay.happyplay.ent.app.RenameWifiActivity;
import com.hpplay.happyplay.ent.cast.DataReportHelper;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.event.PayEvent;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ServerInfoEvent;
import com.hpplay.happyplay.ent.event.ModifyMirrorQRCodeModeEvent;
import com.hpplay.happyplay.ent.event.Subscribe;
import com.hpplay.happyplay.ent.event.ModifyWifiNameEvent;
import com.hpplay.happyplay.ent.event.ModifyTvNameEvent;
import com.hpplay.happyplay.ent.model.ItemBean;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DelayedTaskManager;
import com.hpplay.happyplay.ent.util.DeviceNameHelper;
import com.hpplay.happyplay.ent.util.DeviceTypeUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.NetworkInfo;
import com.hpplay.happyplay.ent.util.PreferenceUtil;
import com.hpplay.happyplay.ent.util.ToastUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;
import com.hpplay.happyplay.ent.view.ItemView;
import com.hpplay.happyplay.ent.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnHoverListener, MyScrollView.OnScrollListener, ItemView.OnItemSelectListener {
    private final static String TAG = "SettingFragment";
    private LinearLayout contentLayout;
    private ImageView bottomImage;
    private MyScrollView contentScrollView;
    /**
     * Id of the row that last gained focus, which is also its index in items. It starts at 0, and
     * scrollToFocusedItem compares it with the newly focused id to choose the scroll direction.
     */
    private int lastFocusId;
    /**
     * Pixel height of one row, set in addItemViews. Each scroll step is one itemHeight plus one
     * separator height, so the value must be set before any row can take focus.
     */
    private int itemHeight;
    /**
     * Index i holds the bean for the view whose id is i. onDestroy clears the list and sets it to
     * null.
     */
    private List<ItemBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initViews() {
        // Enables the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A click on back_layout reaches onClick, which finishes the hosting activity.
        getView().findViewById(R.id.back_layout).setOnClickListener(this);
        contentScrollView = getView().findViewById(R.id.content_sv);
        contentScrollView.setOnScrollListener(this);
        contentLayout = getView().findViewById(R.id.content_ll);
        bottomImage = getView().findViewById(R.id.bottom_iv);
    }

    @Override
    public void initData() {
        // Small separators follow rows inside a group and large gaps close a group, pairing with
        // the top, middle and bottom background drawables set on each bean.
        int smallLineHeight = CommonUtil.getDimensionOffset(R.dimen.px_positive_1);
        int largeLineHeight = CommonUtil.getDimensionOffset(R.dimen.px_positive_32);
        // Rows are also addressed by list index elsewhere: getItemView(0) for expiry, (1) for
        // server name, (4) for mirror QR code, (3) without server names. View ids equal these
        // indices and scrollToFocusedItem uses them. Inserting, removing or reordering rows here
        // shifts all of those lookups.
        ItemBean endBean = new ItemBean();
        endBean.title = getString(R.string.buy_author);
        // Computed once here; refreshExpireDesc rewrites it when a PayEvent arrives.
        endBean.des = getExpireDesc();
        endBean.viewType = ItemView.ItemType.TYPE_TEXT;
        endBean.lineHeight = largeLineHeight;
        endBean.backgroundDrawable = R.drawable.selector_setting_item;
        items.add(endBean);

        // When server names are unsupported, this row is skipped and every later row moves up one
        // index. refreshMirrorQrCode accounts for this by choosing 3 instead of 4.
        if (DeviceTypeUtil.supportsServerName()) {
            ItemBean serverNameBean = new ItemBean();
            serverNameBean.title = getString(R.string.server_name);
            serverNameBean.des = DeviceNameHelper.getServerDeviceName();
            serverNameBean.viewType = ItemView.ItemType.TYPE_TEXT;
            serverNameBean.lineHeight = smallLineHeight;
            serverNameBean.backgroundDrawable = R.drawable.selector_setting_top_item;
            items.add(serverNameBean);
        }
        ItemBean serverBean = new ItemBean();
        serverBean.title = getString(R.string.realse_server_whether);
        // Switch rows start from NetworkInfo's current mode text. The toggles treat any des other
        // than the localized open text as closed.
        serverBean.des = NetworkInfo.getRealseServerMode();
        serverBean.viewType = ItemView.ItemType.TYPE_SELCT;
        serverBean.select1 = getString(R.string.open);
        serverBean.select2 = getString(R.string.close);
        // Routes this row's switch change to onSelectChanged.
        serverBean.listener = this;
        serverBean.lineHeight = smallLineHeight;
        serverBean.backgroundDrawable = R.drawable.selector_setting_middle_item;
        items.add(serverBean);

        ItemBean qrCodeBean = new ItemBean();
        qrCodeBean.title = getString(R.string.qr_code_show_whether);
        qrCodeBean.des = NetworkInfo.getQrCodeShowMode();
        qrCodeBean.viewType = ItemView.ItemType.TYPE_SELCT;
        qrCodeBean.select1 = getString(R.string.open);
        qrCodeBean.select2 = getString(R.string.close);
        qrCodeBean.listener = this;
        qrCodeBean.lineHeight = smallLineHeight;
        qrCodeBean.backgroundDrawable = R.drawable.selector_setting_middle_item;
        items.add(qrCodeBean);

        ItemBean mirrorQrCodeBean = new ItemBean();
        mirrorQrCodeBean.title = getString(R.string.qr_code_show_on_mirro);
        mirrorQrCodeBean.des = NetworkInfo.getMirrorQrCodeMode();
        // Plain text rather than a switch: clicking it opens DeviceActivity with type 11. Its text
        // is refreshed on ModifyMirrorQRCodeModeEvent and in onResume.
        mirrorQrCodeBean.viewType = ItemView.ItemType.TYPE_TEXT;
        mirrorQrCodeBean.lineHeight = largeLineHeight;
        mirrorQrCodeBean.backgroundDrawable = R.drawable.selector_setting_bottom_item;
        items.add(mirrorQrCodeBean);

        ItemBean mirrorBean = new ItemBean();
        mirrorBean.title = getString(R.string.setting_mirror);
        mirrorBean.viewType = ItemView.ItemType.TYPE_TEXT;
        mirrorBean.lineHeight = smallLineHeight;
        mirrorBean.backgroundDrawable = R.drawable.selector_setting_top_item;
        items.add(mirrorBean);

        ItemBean protectionBean = new ItemBean();
        protectionBean.title = getString(R.string.protection);
        protectionBean.viewType = ItemView.ItemType.TYPE_TEXT;
        protectionBean.lineHeight = smallLineHeight;
        protectionBean.backgroundDrawable = R.drawable.selector_setting_middle_item;
        items.add(protectionBean);

        ItemBean exceptionBean = new ItemBean();
        exceptionBean.title = getString(R.string.detection);
        exceptionBean.viewType = ItemView.ItemType.TYPE_TEXT;
        exceptionBean.lineHeight = largeLineHeight;
        exceptionBean.backgroundDrawable = R.drawable.selector_setting_bottom_item;
        items.add(exceptionBean);

        ItemBean updateBean = new ItemBean();
        updateBean.title = getString(R.string.version_update);
        updateBean.des = "v1.1.2";
        updateBean.viewType = ItemView.ItemType.TYPE_TEXT;
        updateBean.lineHeight = smallLineHeight;
        updateBean.isVersion = true;
        updateBean.backgroundDrawable = R.drawable.selector_setting_top_item;
        items.add(updateBean);

        ItemBean protocolBean = new ItemBean();
        protocolBean.title = getString(R.string.lebo_service_agreement);
        protocolBean.viewType = ItemView.ItemType.TYPE_TEXT;
        protocolBean.lineHeight = smallLineHeight;
        protocolBean.backgroundDrawable = R.drawable.selector_setting_middle_item;
        items.add(protocolBean);


        if (DeviceTypeUtil.supportsConnectUs()) {
            ItemBean connectUsBean = new ItemBean();
            connectUsBean.title = getString(R.string.setting_connect_us);
            connectUsBean.viewType = ItemView.ItemType.TYPE_TEXT;
            connectUsBean.backgroundDrawable = R.drawable.selector_setting_bottom_item;
            items.add(connectUsBean);
        }
        // Views are built only after the list is complete, because each view's id is its final
        // index.
        addItemViews();
    }

    private void addItemViews() {
        // Kept in a field because scrollToFocusedItem scrolls by whole rows of this height.
        itemHeight = CommonUtil.getDimensionOffset(R.dimen.px_positive_102);
        // All rows share this single LayoutParams. Its width is the sum of the 1000 and 240
        // dimension resources and its height is itemHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtil.getDimensionOffset(R.dimen.px_positive_1000) + CommonUtil.getDimensionOffset(R.dimen.px_positive_240), itemHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        for (int i = 0; i < items.size(); i++) {
            ItemBean item = items.get(i);
            ItemView itemView = new ItemView(getContext(), item);
            // onClick, onFocusChange and scrollToFocusedItem read this id back as the row's
            // position in items.
            itemView.setId(i);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(this);
            itemView.setOnHoverListener(this);
            contentLayout.addView(itemView, params);
            // Separator views get no id and no listeners. As a result, contentLayout's children
            // alternate between rows and lines, and a child's position there is not its row index.
            if (item.lineHeight > 0) {
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, item.lineHeight);
                View line = new View(getContext());
                contentLayout.addView(line, lineParams);
            }
        }
    }

    private String getExpireDesc() {
        // Only a non-empty, all-digit end_time is formatted: it is parsed as a long timestamp and
        // followed by the expire_date text. Any other payInfo state gives an empty description.
        if (AppConfig.payInfo != null && !TextUtils.isEmpty(AppConfig.payInfo.end_time) && TextUtils.isDigitsOnly(AppConfig.payInfo.end_time)) {
            return CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(AppConfig.payInfo.end_time)) + getResources().getString(R.string.expire_date);
        }
        return "";
    }

    private void refreshExpireDesc() {
        // Row 0 is the purchase row, since it is added first with no condition.
        ItemView itemView = getItemView(0);
        if (itemView != null) {
            itemView.setDesText(getExpireDesc());
        }
    }

    private void refreshWifiName() {
    }

    private void refreshServerName() {
        // Index 1 is the server-name row only when supportsServerName holds. Otherwise index 1 is
        // the release-server switch, and the second check keeps its text from being overwritten.
        ItemView itemView = getItemView(1);
        if (itemView != null && DeviceTypeUtil.supportsServerName()) {
            itemView.setDesText(DeviceNameHelper.getServerDeviceName());
        }
    }

    private void refreshMirrorQrCode() {
        // With server names the rows run: purchase 0, server name 1, release 2, QR 3, mirror QR 4.
        // Without them, mirror QR sits at 3.
        ItemView itemView = getItemView(DeviceTypeUtil.supportsServerName() ? 4 : 3);
        if (itemView != null) {
            itemView.setDesText(NetworkInfo.getMirrorQrCodeMode());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // scrollToFocusedItem needs the previous row's id, so lastFocusId is overwritten only
            // after that call.
            scrollToFocusedItem(v, lastFocusId, v.getId());
            lastFocusId = v.getId();
            DelayedTaskManager.getInstance().schedule("onFocusChange", 1L, new DelayedTaskManager.DelayedTaskListener() {
                @Override
                public void onDelayedTaskEnd(String tag) {
                }

                @Override
                public void onDelayedTaskStart(String tag) {
                }

                @Override
                public void onDelayedTaskCancel(String tag) {
                }
            });
        }
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        int action = event.getAction();
        // Hover enter moves focus, so pointer hovering drives the same scroll and bottom-image
        // logic as key focus. Returning false leaves the hover event unconsumed.
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            v.requestFocus();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Row ids are list indices, so only back_layout matches a case here. Every click,
        // including back, then continues to handleItemClick.
        switch (v.getId()) {
            case R.id.back_layout:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
        // String.valueOf turns a null tag into the text "null" before it is compared with the row
        // titles.
        handleItemClick(String.valueOf(v.getTag()));
    }

    /**
     * Compares the text with localized row titles in order, starts the matching activity and
     * reports a start code to DataReportHelper. Text that matches no title does nothing. It calls
     * getActivity() without a null check, so it must run while the fragment is attached.
     */
    public void handleItemClick(String curTab) {
        if (curTab.equals(getString(R.string.buy_author))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayActivity.class);
            intent.putExtra("url", UrlConfig.tvIndexUrl);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(3);
        } else if (curTab.equals(getString(R.string.wifi_name))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RenameWifiActivity.class);
            intent.putExtra("type", 1);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(15);
        } else if (curTab.equals(getString(R.string.server_name))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceActivity.class);
            intent.putExtra("type", 1);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(4);
        } else if (curTab.equals(getString(R.string.realse_server_whether)) || curTab.equals(getString(R.string.grab_whether))) {
            // Switch items are handled in onSelectChanged
        } else if (curTab.equals(getString(R.string.qr_code_show_on_mirro))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceActivity.class);
            intent.putExtra("type", 11);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(24);
        } else if (curTab.equals(getString(R.string.setting_mirror))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MirrorSettingActivity.class);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(16);
        } else if (curTab.equals(getString(R.string.detection))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CastCheckActivity.class);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(5);
        } else if (curTab.equals(getString(R.string.protection))) {
            Intent intent = new Intent(getActivity(), ProtectionActivity.class);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(25);
        } else if (curTab.equals(getString(R.string.version_update))) {
            // Without update support, a click on the version row opens nothing and reports
            // nothing.
            if (DeviceTypeUtil.supportsUpdate()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DeviceActivity.class);
                intent.putExtra("type", 8);
                getActivity().startActivity(intent);
                DataReportHelper.reportStart(6);
            }
        } else if (curTab.equals(getString(R.string.lebo_service_agreement))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayActivity.class);
            intent.putExtra("url", UrlConfig.protocolUrl);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(7);
        } else if (curTab.equals(getString(R.string.setting_connect_us))) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayActivity.class);
            intent.putExtra("url", UrlConfig.contactUrl);
            getActivity().startActivity(intent);
            DataReportHelper.reportStart(21);
        }
    }

    private void toggleRealseServer(ItemBean item) {
        LogUtil.info(TAG, "setRealseServer...");
        // While LelinkHelper reports casting, the click is ignored: des, the stored mode and the
        // view all stay unchanged.
        if (!LelinkHelper.createInstance().casting) {
            // If des is the open text, it becomes close, mode 0 is applied and end code 2 is
            // reported. Otherwise it becomes open, mode 1 is applied, code 3 is reported and a
            // long hint toast is shown.
            if (CommonUtil.getStringRes(R.string.open).equals(item.des)) {
                item.des = CommonUtil.getStringRes(R.string.close);
                setRealseServerMode(0);
                DataReportHelper.reportEnd(2);
            } else {
                item.des = CommonUtil.getStringRes(R.string.open);
                setRealseServerMode(1);
                DataReportHelper.reportEnd(3);
                ToastUtil.showLongToast(R.string.realse_server_hint);
            }
            item.itemView.refresh();
        }
    }

    private void setRealseServerMode(int mode) {
        // A missing server_mdns value reads as 1, so switching to 1 from that state changes
        // nothing. A real change is applied through NetworkInfo and followed by startCasting.
        int old = PreferenceUtil.getInt("server_mdns", 1);
        // 模式不同时切换
        if (mode != old) {
            NetworkInfo.setRealseServerMode(mode);
            LelinkHelper.createInstance().startCasting();
        }
    }

    private void toggleGrab(ItemBean item) {
        LogUtil.info(TAG, "setGrab...");
        // This mapping is inverted compared with the other switches: turning grab off writes mode
        // 1 and shows a short hint, while turning it on writes mode 0.
        if (CommonUtil.getStringRes(R.string.open).equals(item.des)) {
            item.des = CommonUtil.getStringRes(R.string.close);
            setGrabMode(1);
            ToastUtil.showShortToast(R.string.grab_hint);
        } else {
            item.des = CommonUtil.getStringRes(R.string.open);
            setGrabMode(0);
        }
        item.itemView.refresh();
    }

    private void setGrabMode(int mode) {
        // A missing preempt_mode value reads as 1; an equal mode is not written again.
        int old = PreferenceUtil.getInt("preempt_mode", 1);
        // 模式不同时切换
        if (mode != old) {
            NetworkInfo.setGrabMode(mode);
        }
    }

    private void toggleQrCodeShown(ItemBean item) {
        LogUtil.info(TAG, "setQrCodeShown...");
        // Open to close writes 0 and reports 5; any other des becomes open, writes 1 and reports
        // 6.
        if (CommonUtil.getStringRes(R.string.open).equals(item.des)) {
            item.des = CommonUtil.getStringRes(R.string.close);
            setQrCodeShownMode(0);
            DataReportHelper.reportEnd(5);
        } else {
            item.des = CommonUtil.getStringRes(R.string.open);
            setQrCodeShownMode(1);
            DataReportHelper.reportEnd(6);
        }
        item.itemView.refresh();
    }

    private void setQrCodeShownMode(int mode) {
        // A missing qr_code_show value reads as 1; an equal mode is not written again.
        int old = PreferenceUtil.getInt("qr_code_show", 1);
        if (mode != old) {
            NetworkInfo.setQrCodeShowMode(mode);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    /**
     * Scrolls by one row plus one separator when the focused row nears an edge of the viewport.
     * Moving to a higher id scrolls down by the previous row's separator plus itemHeight, once the
     * row's top relative to the scroll position passes scale(px_positive_500). Moving to an equal
     * or lower id scrolls up by the separator under the row above plus itemHeight, once the row's
     * top is within itemHeight of the viewport top; at row 0 only itemHeight is used. For example,
     * moving from the mirror QR row (largeLineHeight) to the next row scrolls down by
     * largeLineHeight + itemHeight.
     */
    private void scrollToFocusedItem(View v, int lastfocusId, int currentFocusId) {
        LogUtil.info(TAG, v.getY() + " -- " + (v.getY() - contentScrollView.getScrollY()));
        if (currentFocusId > lastfocusId) {
            if (v.getY() - contentScrollView.getScrollY() > scale(R.dimen.px_positive_500)) {
                // lastfocusId must be a valid index into items here.
                ItemBean lastItem = items.get(lastfocusId);
                contentScrollView.smoothScrollBy(0, lastItem.lineHeight + itemHeight, 250);
            }
        } else {
            if (v.getY() - contentScrollView.getScrollY() < itemHeight) {
                int lineHeight = 0;
                int lastItemIndex = currentFocusId - 1;
                if (lastItemIndex >= 0) {
                    ItemBean lastItem = items.get(lastItemIndex);
                    lineHeight = lastItem.lineHeight;
                }
                contentScrollView.smoothScrollBy(0, -(lineHeight + itemHeight), 250);
            }
        }
        // The bottom image is hidden only while the last row has focus.
        if (currentFocusId == items.size() - 1) {
            bottomImage.setVisibility(View.GONE);
        } else {
            bottomImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both ModifyTvNameEvent and ServerInfoEvent lead to the same server-name refresh.
     */
    @Subscribe
    public void onEvent(ModifyTvNameEvent event) {
        LogUtil.info(TAG, "onEvent ModifyTvNameEvent: " + event);
        if (event != null) {
            refreshServerName();
        }
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        LogUtil.info(TAG, "onEvent PayEvent: " + event);
        if (event != null) {
            refreshExpireDesc();
        }
    }

    @Subscribe
    public void onEvent(ServerInfoEvent event) {
        LogUtil.info(TAG, "onEvent ServerStartEvent: " + event);
        if (event != null) {
            refreshServerName();
        }
    }

    @Subscribe
    public void onEvent(ModifyWifiNameEvent event) {
        LogUtil.info(TAG, "onEvent ModifyWifiNameEvent: " + event);
        if (event != null) {
            refreshWifiName();
        }
    }

    @Subscribe
    public void onEvent(ModifyMirrorQRCodeModeEvent event) {
        LogUtil.info(TAG, "onEvent ModifyMirrorQRCodeModeEvent: " + event);
        if (event != null) {
            refreshMirrorQrCode();
        }
    }


    @Override
    public void onSelectChanged(ItemBean item) {
        // Dispatch is by title text, so the titles must stay equal to the resource strings checked
        // here. An unmatched title does nothing.
        if (getString(R.string.realse_server_whether).equals(item.title)) {
            toggleRealseServer(item);
        } else if (getString(R.string.qr_code_show_whether).equals(item.title)) {
            toggleQrCodeShown(item);
        } else if (getString(R.string.grab_whether).equals(item.title)) {
            toggleGrab(item);
        }
    }

    private ItemView getItemView(int index) {
        // After onDestroy, items is null and this returns null, so the refresh methods do nothing.
        // An index past the list size throws IndexOutOfBoundsException instead of returning null.
        if (items != null) {
            ItemBean item = items.get(index);
            if (item != null) {
                return item.itemView;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mirror QR text is re-read on resume, but only while the fragment is flagged as
        // visible to the user.
        if (getUserVisibleHint()) {
            refreshMirrorQrCode();
        }
    }

    @Override
    public void onDestroy() {
        // Removes whatever listener LelinkHelper holds under this fragment's hashCode string.
        LelinkHelper.createInstance().removeListener(hashCode() + "");
        // Once items is null, any event delivered before the unregister below finds no row and
        // changes nothing.
        if (items != null) {
            items.clear();
            items = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
