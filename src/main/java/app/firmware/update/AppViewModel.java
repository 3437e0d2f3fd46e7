/*
 * Keeps the given application component in a public final field for the screens that read it.
 */
package app.firmware.update;

import app.core.AppComponent;

import androidx.lifecycle.ViewModel;

import k.q.b.Intrinsics;

public final class AppViewModel extends ViewModel {
    public final AppComponent app;

    public AppViewModel(AppComponent app) {
        Intrinsics.e(app, "app");
        this.app = app;
    }
}
