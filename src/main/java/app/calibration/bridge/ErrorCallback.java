package app.calibration.bridge;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a screen in a container view of the activity.
 */
public interface ErrorCallback {

    void onError(AppCompatActivity activity, int containerId);
}
