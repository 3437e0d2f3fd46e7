package app.di.main;

import app.core.AppComponent;
import app.contract.RecordRepository;
import app.calibration.provider.DataProvider;
import app.calibration.provider.ReportProvider;
import app.db.provider.RepoImpl;
import app.db.provider.DaoFactoryProvider;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Exposes the record repository through ReportProvider. Both provider fields are set
 * once in the constructor and must be in place before getMeasurementSource is called.
 */
public final class MainComponent implements ReportProvider {
    public Provider<AppComponent> appComponentProvider;
    public Provider<RepoImpl> repositoryProvider;

    public static class AppComponentProvider implements Provider {
        public final DataProvider dataProvider;

        /**
         * Checked on every call: a null from getConnector throws NullPointerException with this
         * message instead of being handed on.
         */
        @Override
        public Object get() {
            AppComponent app = this.dataProvider.getConnector();
            Objects.requireNonNull(app, "Cannot return null from a non-@Nullable component method");
            return app;
        }

        public AppComponentProvider(DataProvider dataProvider) {
            this.dataProvider = dataProvider;
        }
    }

    public MainComponent(DataProvider dataProvider, ConstructionMarker marker) {
        // One provider instance is both stored and fed to the factory, so the repository and
        // appComponentProvider read the same DataProvider.
        AppComponentProvider appProvider = new AppComponentProvider(dataProvider);
        this.appComponentProvider = appProvider;
        Provider factory = new DaoFactoryProvider(appProvider);
        // wrap the factory so the repository is created only once
        this.repositoryProvider = DoubleCheck.provider(factory);
    }

    @Override
    public RecordRepository getMeasurementSource() {
        return this.repositoryProvider.get();
    }
}
