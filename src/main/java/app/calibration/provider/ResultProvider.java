/*
 * Supplies the ResultMarker; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ResultMarker;

public interface  ResultProvider {
    ResultMarker getResultMarker();
}
