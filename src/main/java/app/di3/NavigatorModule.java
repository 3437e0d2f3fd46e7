/*
 * Provides the device-attach listener as a DeviceProvider. The constructor stores the given
 * config, and each getAttachListener call checks that config and then returns a new MainNavigator.
 */
package app.di3;

import app.calibration.bridge.DeviceAttachListener;
import app.calibration.provider.DataProvider;
import app.calibration.provider.DeviceProvider;
import app.navigation.MainNavigator;

import java.util.Objects;

public final class NavigatorModule implements DeviceProvider {
    public final NavigatorConfig config;

    public NavigatorModule(NavigatorConfig navigatorConfig, DataProvider dataProvider) {
        this.config = navigatorConfig;
    }

    public DeviceAttachListener getAttachListener() {
        // A module built with a null config throws NullPointerException here, before any navigator
        // is created.
        Objects.requireNonNull(this.config);
        return new MainNavigator();
    }
}
