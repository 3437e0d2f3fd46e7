/*
 * ResultProvider that answers every getResultMarker call with a new NoOpCallback instance.
 */
package app.ui.provider;

import app.calibration.bridge.ResultMarker;
import app.calibration.provider.DataProvider;
import app.calibration.provider.ResultProvider;
import app.ui.callback.NoOpCallback;

public final class UpdateFactory implements ResultProvider {

    public UpdateFactory(DataProvider provider) { }

    @Override
	public ResultMarker getResultMarker() {
        return new NoOpCallback();
    }
}
