/*
 * Gives access to the application Context and the calibration dependency component.
 */
package app.core;

import android.content.Context;

import app.calibration.provider.CalibrationComponent;

public interface AppComponent {
    Context getApplicationContext();

    CalibrationComponent getDependencies();
}
