/*
 * Shows a login form and connects its behaviour. onAttach pulls the validator, device-info source
 * and notifier from the application's dependency provider. onViewCreated attaches the two text
 * watchers and the click listener, then fills the login field from the device-info source.
 * findViewCached memoizes view lookups by id in viewCache until onDestroyView clears it.
 * onViewCreated reads storage, so it relies on the lifecycle running onAttach first.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zendezo.serviceneva.R;

import app.calibration.bridge.DeviceInfoSource;
import app.calibration.provider.CalibrationComponent;
import app.calibration.provider.DataProvider;
import app.contract.CredentialValidator;
import app.contract.Notifier;
import app.core.AppComponent;
import app.ui.binding3.ObjectChecks;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragment extends Fragment {
    public static final int DEFAULT_FLAG;
    public HashMap viewCache;
    public CredentialValidator loginController;
    public Notifier toaster;
    public DeviceInfoSource storage;
    public Function0<Unit> onLoginSuccess;

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        // The cast requires the Application object to implement AppComponent; otherwise a
        // ClassCastException is thrown here.
        DataProvider dependencies = ((AppComponent) appContext).getDependencies();
        ObjectChecks.requireSet(dependencies, CalibrationComponent.class);
        CredentialValidator validator = dependencies.getCalibrationSource();
        // Each dependency is checked before it is stored, so all three fields are non-null once
        // onAttach returns.
        Objects.requireNonNull(validator, "Cannot return null from a non-@Nullable component method");
        this.loginController = validator;
        DeviceInfoSource deviceInfo = dependencies.getDeviceInfo();
        Objects.requireNonNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        this.storage = deviceInfo;
        Notifier notifier = dependencies.getResults();
        Objects.requireNonNull(notifier, "Cannot return null from a non-@Nullable component method");
        this.toaster = notifier;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the destroyed view hierarchy, so lookups after a new
        // onCreateView search the new views instead of returning stale ones.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditText etLogin = (EditText) this.findViewCached(R.id.etLogin);
        Intrinsics.checkNotNullExpressionValue(etLogin, "etLogin");
        // The watchers are crossed: the one on the login field checks the password, and the one on
        // the password field checks the login, so the button is enabled only when both fields are
        // non-empty.
        etLogin.addTextChangedListener(new PasswordWatcher(this));
        EditText etPwd = (EditText) this.findViewCached(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPwd, "etPassword");
        etPwd.addTextChangedListener(new LoginWatcher(this));
        ((Button) this.findViewCached(R.id.btnLogin)).setOnClickListener(new LoginClickListener(this));
        DeviceInfoSource storage = this.storage;
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storagePreferenceHandler");
        }

        String savedLogin = storage.getDeviceId();
        // A null id leaves the login field as the layout defines it; otherwise the stored value
        // pre-fills it.
        if (savedLogin != null) {
            EditText etLogin1 = (EditText) this.findViewCached(R.id.etLogin);
            etLogin1.setText(savedLogin);
        }

    }

    /**
     * Returns null without caching while the fragment has no view, for example before onCreateView
     * returns or after destruction. A lookup that finds nothing stores null, and because a null
     * entry looks like a miss, the next call searches again.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
