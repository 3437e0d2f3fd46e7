/*
 * Supplies a marker for the checked-item screen: each getMarker call checks that the module is
 * non-null and returns a new ScreenRouter, while the data provider passed in is ignored.
 */
package app.feature.checked.module;

import app.calibration.bridge.ServiceMarker;
import app.calibration.provider.DataProvider;
import app.calibration.provider.MarkerProvider;
import app.feature.checked.nav.ScreenRouter;

import java.util.Objects;

public final class ScreenComponentFactory implements MarkerProvider {
    public final ScreenModule screenModule;

    public ScreenComponentFactory(ScreenModule screenModule, DataProvider dataProvider) {
        this.screenModule = screenModule;
    }

    @Override
    public ServiceMarker getMarker() {
        // With a null module, construction still succeeds and each call then throws
        // NullPointerException here.
        Objects.requireNonNull(this.screenModule);
        return new ScreenRouter();
    }
}
