/*
 * Reads the type extra once in initViews and either commits a fragment into
 * R.id.device_setting_root or, for the switch case, writes the preference through NetworkInfo and
 * finishes before any fragment is added.
 */
package com.hpplay.happyplay.ent.app;

import android.os.Bundle;

import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.event.ModifyMirrorQRCodeModeEvent;
import com.hpplay.happyplay.ent.fragment.ChooseNameFragment;
import com.hpplay.happyplay.ent.fragment.UpdateFragment;
import com.hpplay.happyplay.ent.util.NetworkInfo;

/**
 * A settings row's screen by its "type" extra: 1 the device name, 8 the version update; 11 flips
 * the mirror QR code switch and tells the settings menu.
 */
public class DeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_setting_layout);
        initViews();
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 1, and any value other than 8 or 11 also falls through to
        // ChooseNameFragment.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 11) {
            // The new value comes from the current text: if it equals the "open" string, 0 is
            // stored, otherwise 1; e.g. the stored default 1 reads as open and becomes 0.
            NetworkInfo.setMirrorQrCodeMode(getString(R.string.open).equals(NetworkInfo.getMirrorQrCodeMode()) ? 0 : 1);
            // The event carries the text read back after the write, so subscribers get the new
            // open or close string.
            EventBus.getDefault().post(new ModifyMirrorQRCodeModeEvent(NetworkInfo.getMirrorQrCodeMode()));
            finish();
            // Returning here keeps the fragment transaction below from running on a finishing
            // activity.
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.device_setting_root,
                type == 8 ? new UpdateFragment() : new ChooseNameFragment()).commit();
    }
}
