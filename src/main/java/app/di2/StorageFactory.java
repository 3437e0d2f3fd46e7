/*
 * Provider that builds a new PreferencesStorage for the app from appProvider on each get;
 * DependencyGraph caches the result with DoubleCheck as the DeviceInfoSource.
 */
package app.di2;

import app.core.AppComponent;
import app.data.PreferencesStorage;

import javax.inject.Provider;

import k.q.b.Intrinsics;

public final class StorageFactory implements Provider {
    public final Provider<AppComponent> appProvider;

    public StorageFactory(Provider<AppComponent> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        AppComponent app = this.appProvider.get();
        Intrinsics.e(app, "app");
        return new PreferencesStorage(app);
    }
}
