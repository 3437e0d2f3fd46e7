/*
 * Hosts a data-bound screen backed by a ConfigViewModel scoped to the activity, mirroring
 * PinCodeFragment. onAttach builds a ViewModelFactory from the notifier and connector in the
 * application's dependency provider. The lazy viewModel uses that factory on first access in
 * onViewCreated, where the model is set on the binding as its button. Reading viewModel before
 * onAttach throws, because the factory is not yet assigned.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zendezo.serviceneva.R;

import app.calibration.provider.CalibrationComponent;
import app.calibration.provider.DataProvider;
import app.contract.Notifier;
import app.core.AppComponent;
import app.ui.binding.ButtonBaseBinding;
import app.ui.binding3.ObjectChecks;
import app.viewmodel.factory2.ViewModelFactory;
import app.viewmodel.screen.ConfigViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UserFragment extends Fragment {
    /**
     * Lazy, so that creation waits for the activity and factory. The synchronized default lazy
     * runs the initializer at most once per fragment instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInit());
    public ViewModelFactory viewModelFactory;

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        DataProvider dependencies = ((AppComponent) appContext).getDependencies();
        ObjectChecks.requireSet(dependencies, CalibrationComponent.class);
        Notifier notifier = dependencies.getResults();
        Objects.requireNonNull(notifier, "Cannot return null from a non-@Nullable component method");
        AppComponent connector = dependencies.getConnector();
        Objects.requireNonNull(connector, "Cannot return null from a non-@Nullable component method");
        // The factory is rebuilt on each attach, but once the lazy value exists, later factories
        // are not consulted by this instance.
        this.viewModelFactory = new ViewModelFactory(notifier, connector);
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null binding, meaning the view was not inflated through DataBindingUtil, leaves the
        // button model unset.
        ButtonBaseBinding binding = (ButtonBaseBinding) DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.setButton((ConfigViewModel) this.viewModel.getValue());
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating through DataBindingUtil ties the binding to the root view so onViewCreated can
        // fetch it with getBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false).getRoot();
    }

    private final class ViewModelInit extends Lambda implements Function0 {

        public final ConfigViewModel invoke() {
            // Using the activity as the store owner shares one ConfigViewModel with anything else
            // requesting it from this activity, and it survives view recreation.
            ComponentActivity activity = UserFragment.this.requireActivity();
            ViewModelFactory factory = UserFragment.this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }

            ViewModelProvider provider = new ViewModelProvider(activity, factory);
            // The factory runs only when the activity's store lacks a ConfigViewModel.
            ConfigViewModel configViewModel = provider.get(ConfigViewModel.class);
            Intrinsics.checkNotNullExpressionValue(configViewModel, "ViewModelProvider(requir…entViewModel::class.java)");
            return configViewModel;
        }

        public ViewModelInit() {
            // Arity 0 marks this as a no-argument function for the Kotlin Lambda base.
            super(0);
        }
    }
}
