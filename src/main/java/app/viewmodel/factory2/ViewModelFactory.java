package app.viewmodel.factory2;

import app.contract.Notifier;
import app.core.AppComponent;
import app.viewmodel.screen.ConfigViewModel;
import app.viewmodel.screen.PinViewModel;
import app.viewmodel.screen.SelectionViewModel;
import app.viewmodel.screen.UserTypeViewModel;

import h.n.y;
import h.n.z;

import k.q.b.Intrinsics;

public final class ViewModelFactory extends z.d {
    public final Notifier toaster;
    public final AppComponent app;

    public ViewModelFactory(Notifier toaster, AppComponent app) {
        Intrinsics.e(toaster, "toaster");
        Intrinsics.e(app, "app");
        this.toaster = toaster;
        this.app = app;
    }

    @Override
    public <T extends y> T a(Class<T> modelClass) {
        Intrinsics.e(modelClass, "modelClass");
        y viewModel;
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
        return (T) viewModel;
    }
}
