/*
 * Puts the given fragment into the activity's container view in one transaction, replacing
 * whatever fragment was there.
 */
package app.calibration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zendezo.serviceneva.R;

/**
 * Shows a calibration stand screen in the fragment container of the stand choice screen
 * (fragment_calibration_instruction), in place of any stand screen shown before.
 */
public final class CalibrationFragmentLauncher {

    public final void launch(AppCompatActivity activity, Fragment fragment) {
        // No back stack entry is added, and commit only schedules the transaction, so the new
        // fragment is attached after launch returns.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
