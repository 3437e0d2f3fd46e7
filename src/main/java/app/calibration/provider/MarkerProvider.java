/*
 * Supplies a ServiceMarker through getMarker; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ServiceMarker;

public interface  MarkerProvider {
    ServiceMarker getMarker();
}
