package app.calibration.bridge;

import androidx.appcompat.app.AppCompatActivity;

import app.calibration.model.UserRole;

/**
 * Shows the screen of a user role in a container view of the activity.
 */
public interface ProgressListener {
    void onProgress(AppCompatActivity activity, int containerId, UserRole role);
}
