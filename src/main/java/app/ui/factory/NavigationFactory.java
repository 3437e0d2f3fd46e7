/*
 * Supplies error handling as a new FragmentReplacer on each call to getErrorCallback, so callers
 * never share one instance.
 */
package app.ui.factory;

import app.calibration.bridge.ErrorCallback;
import app.calibration.provider.DataProvider;
import app.calibration.provider.ErrorProvider;

import app.ui.navigation2.FragmentReplacer;

public final class NavigationFactory implements ErrorProvider {
    public NavigationFactory(DataProvider dataProvider) {
    }

    @Override
    public ErrorCallback getErrorCallback() {
        return new FragmentReplacer();
    }
}
