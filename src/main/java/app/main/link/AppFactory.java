/*
 * Builds a new AppIntegration on each get call, reading the application component from the
 * provider at that moment rather than when the factory is made.
 */
package app.main.link;

import app.core.AppComponent;

import javax.inject.Provider;

/**
 * Builds the device link from the application component.
 */
public final class AppFactory implements Provider<AppIntegration> {
    public final Provider<AppComponent> appProvider;

    public AppFactory(Provider<AppComponent> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public AppIntegration get() {
        return new AppIntegration(appProvider.get());
    }
}
