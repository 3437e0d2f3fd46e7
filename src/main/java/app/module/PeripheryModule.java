/*
 * ProgressProvider that returns a new UserTypeNavigator as the progress listener on each request;
 * it does not store the DataProvider passed in.
 */
package app.module;

import app.calibration.bridge.ProgressListener;

import app.calibration.provider.DataProvider;
import app.calibration.provider.ProgressProvider;

import app.ui.navigation.UserTypeNavigator;

import org.jetbrains.annotations.NotNull;

public final class PeripheryModule implements ProgressProvider {

    public PeripheryModule(DataProvider serviceModule) {

    }
    @Override
    @NotNull
    public ProgressListener getProgressListener() {
        return new UserTypeNavigator();
    }
}
