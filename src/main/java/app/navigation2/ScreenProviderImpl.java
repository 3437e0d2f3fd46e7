/*
 * Supplies a ContextProvider whose getContextCallback returns a new UserIdentificationNavigator on
 * every call, so no callback instance is shared between callers.
 */
package app.navigation2;

import app.calibration.bridge.ContextCallback;
import app.calibration.provider.ContextProvider;
import app.calibration.provider.DataProvider;
import app.identification.nav.UserIdentificationNavigator;

public final class ScreenProviderImpl implements ContextProvider {
    public ScreenProviderImpl(DataProvider moduleProvider) {
    }

    @Override
    public ContextCallback getContextCallback() {
        return new UserIdentificationNavigator();
    }
}
