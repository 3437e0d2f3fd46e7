/*
 * Supplies the ErrorCallback; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ErrorCallback;

public interface  ErrorProvider {

    ErrorCallback getErrorCallback();
}
