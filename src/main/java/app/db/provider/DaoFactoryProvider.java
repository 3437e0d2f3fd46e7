/*
 * Creates a new RepoImpl on each get call, built from the AppComponent that the wrapped provider
 * returns at that moment.
 */
package app.db.provider;

import app.core.AppComponent;

import javax.inject.Provider;

public final class DaoFactoryProvider implements Provider {
    public final Provider<AppComponent> databaseProvider;

    @Override
    public Object get() {
        AppComponent appComponent = this.databaseProvider.get();
        return new RepoImpl(appComponent);
    }

    public DaoFactoryProvider(Provider<AppComponent> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
