/*
 * Declares getters for a Notifier, a CredentialValidator, a DeviceInfoSource and an AppComponent.
 */
package app.calibration.provider;

import app.core.AppComponent;
import app.calibration.bridge.DeviceInfoSource;
import app.contract.CredentialValidator;
import app.contract.Notifier;

public interface  DataProvider {

    Notifier getResults();

    CredentialValidator getCalibrationSource();

    DeviceInfoSource getDeviceInfo();

    AppComponent getConnector();
}
