/*
 * Creates the screen view models for a ViewModelProvider. create checks the requested class
 * against four known classes and builds the match. The notifier and app component held since
 * construction are passed only to PinViewModel. Any other class ends in a ClassCastException that
 * names the class.
 */
package app.viewmodel.factory2;

import app.contract.Notifier;
import app.core.AppComponent;
import app.viewmodel.screen.ConfigViewModel;
import app.viewmodel.screen.PinViewModel;
import app.viewmodel.screen.SelectionViewModel;
import app.viewmodel.screen.UserTypeViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import k.q.b.Intrinsics;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Notifier toaster;
    public final AppComponent app;

    public ViewModelFactory(Notifier toaster, AppComponent app) {
        Intrinsics.e(toaster, "toaster");
        Intrinsics.e(app, "app");
        this.toaster = toaster;
        this.app = app;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.e(modelClass, "modelClass");
        ViewModel viewModel;
        if (Intrinsics.a(modelClass, PinViewModel.class)) {
            viewModel = new PinViewModel(this.toaster, this.app);
        } else if (Intrinsics.a(modelClass, ConfigViewModel.class)) {
            viewModel = new ConfigViewModel();
        } else if (Intrinsics.a(modelClass, UserTypeViewModel.class)) {
            viewModel = new UserTypeViewModel();
        } else if (Intrinsics.a(modelClass, SelectionViewModel.class)) {
            viewModel = new SelectionViewModel();
        } else {
            throw new ClassCastException("Can't find viewmodel for class " + modelClass);
        }
        // The cast to T is unchecked; it holds because each branch builds exactly the class it
        // matched.
        return (T) viewModel;
    }
}
