/*
 * Turns a toggle of one of the 31000 screen's check boxes into enabling or disabling one check in
 * the fragment's view model.
 */
package app.calibration.fragment31000;

import android.widget.CompoundButton;

/**
 * One listener class for the three check boxes of the 31000 stand screen; the index tells which
 * check the box stands for: 0 insulation resistance, 1 trial run, 2 visual inspection.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final CalibrationFragment31000 fragment;

    public CheckChangeListener(int index, CalibrationFragment31000 calibrationFragment31000) {
        this.index = index;
        this.fragment = calibrationFragment31000;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckType type;
        if (index == 0) {
            type = CheckType.ISOLATION;
        } else if (index == 1) {
            type = CheckType.OPROBOVANIE;
        } else {
            type = CheckType.OSMOTR;
        }
        // The view model is fetched on every toggle, so the fragment must have one before a box is
        // first changed.
        this.fragment.getViewModel().setTaskEnabled(type, isChecked);
    }
}
