/*
 * Supplies a ConnectionManager through getStatusSource; CalibrationComponent extends this
 * interface.
 */
package app.calibration.provider;

import app.calibration.bridge.ConnectionManager;

public interface  StatusProvider {
    ConnectionManager getStatusSource();
}
