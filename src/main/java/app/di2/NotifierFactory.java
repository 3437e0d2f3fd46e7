/*
 * Provider that builds a new ToastNotifier on the application context of the app from appProvider
 * on each get. DependencyGraph wraps it in DoubleCheck so that only one notifier is created.
 */
package app.di2;

import app.core.AppComponent;
import app.data.ToastNotifier;

import javax.inject.Provider;

import k.q.b.Intrinsics;

public final class NotifierFactory implements Provider {
    public final Provider<AppComponent> appProvider;

    public NotifierFactory(Provider<AppComponent> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        AppComponent app = this.appProvider.get();
        Intrinsics.e(app, "app");
        return new ToastNotifier(app.getApplicationContext());
    }
}
