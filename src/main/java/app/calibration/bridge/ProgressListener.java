package app.calibration.bridge;

import app.calibration.model.UserRole;

/**
 * Receives progress for a work type, with a scale value and user role.
 */
public interface ProgressListener {
    void onProgress(h.b.c.e_2 workType, int scale, UserRole role);
}
