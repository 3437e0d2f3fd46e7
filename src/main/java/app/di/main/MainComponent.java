package app.di.main;

import app.calibration.AppComponent;
import app.contract.RecordRepository;
import app.calibration.provider.DataProvider;
import app.calibration.provider.RecordRepositoryProvider;
import app.db.provider.RepoImpl;
import app.di.provider.RepoImplFactory;

import java.util.Objects;

/**
 * Exposes the record repository through RecordRepositoryProvider. Both provider fields are set
 * once in the constructor and must be in place before getMeasurementSource is called.
 */
public final class MainComponent implements RecordRepositoryProvider {
    public j.a.a<AppComponent> appComponentProvider;
    public j.a.a<RepoImpl> repositoryProvider;

    public static class AppComponentProvider implements j.a.a {
        public final DataProvider dataProvider;

        /**
         * Checked on every call: a null from getConnector throws NullPointerException with this
         * message instead of being handed on.
         */
        @Override
        public Object a() {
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
        j.a.a factory = new RepoImplFactory(appProvider);
        Object uninitialized = i.a.a.c;
        // wrap the factory so the repository is created only once
        this.repositoryProvider = !(factory instanceof i.a.a) ? new i.a.a(factory) : factory;
    }

    @Override
    public RecordRepository getMeasurementSource() {
        return (RecordRepository) this.repositoryProvider.a();
    }
}
