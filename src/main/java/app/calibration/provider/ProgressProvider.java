/*
 * Supplies the ProgressListener; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ProgressListener;

public interface  ProgressProvider {
    ProgressListener getProgressListener();
}
