/*
 * An empty DataModule implementation whose constructor takes two modules and stores neither.
 */
package app.di;

import app.calibration.provider.DataModule;
import app.calibration.provider.DataProvider;

public final class DependencyModule implements DataModule {
    public DependencyModule(NoOpModule noOpModule, DataProvider dataProvider) { }
}
