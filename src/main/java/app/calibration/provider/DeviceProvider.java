/*
 * Supplies the DeviceAttachListener; CalibrationComponent extends this interface.
 */
package app.calibration.provider;

import app.calibration.bridge.DeviceAttachListener;

public interface  DeviceProvider {
    DeviceAttachListener getAttachListener();
}
