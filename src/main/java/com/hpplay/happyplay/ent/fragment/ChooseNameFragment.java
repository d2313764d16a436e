/*
 * Shows a ChooseDeviceNameView whose tip text can be handed in through setChooseTip. initViews
 * applies a non-empty tip and lets the name be edited only when the host activity is a
 * DeviceActivity.
 */
package com.hpplay.happyplay.ent.fragment;

import android.text.TextUtils;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.DeviceActivity;
import com.hpplay.happyplay.ent.view.ChooseDeviceNameView;

public class ChooseNameFragment extends BaseFragment {
    private ChooseDeviceNameView nameView;
    private String chooseTip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_name;
    }

    @Override
    public void initViews() {
        nameView = (ChooseDeviceNameView) getView().findViewById(R.id.f_choose_name_view);
        if (!TextUtils.isEmpty(chooseTip)) {
            nameView.setChooseTip(chooseTip);
        }
        if(getActivity() instanceof DeviceActivity){
            nameView.setEditable(true);
        } else {
            nameView.setEditable(false);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Only stored here; it takes effect only if called before initViews runs, since later calls
     * never reach the view.
     */
    public void setChooseTip(String chooseTip) {
        this.chooseTip = chooseTip;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
