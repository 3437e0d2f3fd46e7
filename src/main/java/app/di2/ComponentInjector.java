/*
 * Extends CalibrationComponent with one injection method that fills fields of ServiceNevaApp.
 */
package app.di2;

import app.calibration.provider.CalibrationComponent;

import com.zendezo.injector.ServiceNevaApp;

public interface ComponentInjector extends CalibrationComponent {
    void inject(ServiceNevaApp serviceNevaApp);
}
