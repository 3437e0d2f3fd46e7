/*
 * Opens one of two calibration screens when a stand card is clicked. The index fixed at
 * construction chooses the fragment, which is built from the activity's getters at click time, so
 * it receives their current values. The fragment is handed to the activity's callback to launch,
 * and the second panel is shown afterwards.
 */
package com.zendezo.calibration_instruction.presentation.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.calibration.fragment31000.CalibrationFragment31000;
import app.calibration.sppsh.SppshCalibrationFragment;

/**
 * One click listener for both stand cards: index 0 opens the 31000 stand screen, any other index
 * the SPPSh stand screen, with the devices, work type and role the activity was started with.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final CalibrationInstructionActivity activity;

    public ClickHandler(int index, CalibrationInstructionActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        if (index == 0) {
            // The screen offers no choice of calibration type, so the factory's default is used.
            fragment = new CalibrationFragment31000(activity.getDeviceFirst(), activity.getDeviceSecond(),
                    activity.getWorkType(), activity.getUserType(), activity.viewModelFactory.calibrationType);
        } else {
            // This screen takes no user type or calibration type, only the two devices and the
            // work type.
            fragment = new SppshCalibrationFragment(activity.getDeviceFirst(), activity.getDeviceSecond(),
                    activity.getWorkType());
        }
        activity.callback.launch(activity, fragment);
        CalibrationInstructionActivity.showSecondPanel(activity);
    }
}
