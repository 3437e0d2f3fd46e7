/*
 * Supplies the DeviceLink; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.DeviceLink;

public interface  ServiceProvider {
    DeviceLink getDeviceLink();
}
