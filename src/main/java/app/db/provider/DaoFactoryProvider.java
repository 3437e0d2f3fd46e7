package app.db.provider;

import app.core.AppComponent;

public final class DaoFactoryProvider implements j.a.a {
    public final j.a.a<AppComponent> databaseProvider;

    /**
     * Each call builds a new RepoImpl from the wrapped provider's component; nothing is cached.
     */
    @Override
    public Object a() {
        AppComponent appComponent = this.databaseProvider.a();
        return new RepoImpl(appComponent);
    }

    public DaoFactoryProvider(j.a.a<AppComponent> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
