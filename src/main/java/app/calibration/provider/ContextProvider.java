/*
 * Supplies the ContextCallback; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ContextCallback;

public interface  ContextProvider {
    ContextCallback getContextCallback();
}
