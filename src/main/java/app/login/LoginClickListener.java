/*
 * Handles a tap on a LoginFragment's login button by reading the login and password fields and
 * asking the fragment's credential validator to check them. On success it passes the login text to
 * the device-info source and runs the fragment's success callback. On failure it shows an error
 * message through the notifier. Every dependency is read from the fragment at click time, so
 * onAttach must have run and onLoginSuccess must be assigned before the click.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.zendezo.serviceneva.R;

import app.calibration.bridge.DeviceInfoSource;
import app.contract.CredentialValidator;
import app.contract.Notifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public final void onClick(View view) {
        CredentialValidator loginController = this.fragment.loginController;
        // A null field means onAttach has not filled it yet; the Kotlin helper throws a named
        // exception instead of a plain NullPointerException later on.
        if (loginController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginController");
        }

        EditText etLogin = (EditText) this.fragment.findViewCached(R.id.etLogin);
        Intrinsics.checkNotNullExpressionValue(etLogin, "etLogin");
        String login = etLogin.getText().toString();
        EditText etPassword = (EditText) this.fragment.findViewCached(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
        boolean isLoggedIn = loginController.validate(login, etPassword.getText().toString());
        if (isLoggedIn) {
            DeviceInfoSource storage = this.fragment.storage;
            if (storage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storagePreferenceHandler");
            }

            EditText etLoginEditText = (EditText) this.fragment.findViewCached(R.id.etLogin);
            Intrinsics.checkNotNullExpressionValue(etLoginEditText, "etLogin");
            storage.isAllowed(etLoginEditText.getText().toString());
            Function0<Unit> onLoginSuccess = this.fragment.onLoginSuccess;
            // LoginFragment never assigns onLoginSuccess itself, so whoever creates the fragment
            // must set it, or a successful login throws here.
            if (onLoginSuccess == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onLoginSuccess");
            }

            onLoginSuccess.invoke();
        } else {
            Notifier toaster = this.fragment.toaster;
            if (toaster == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toaster");
            }

            // The fixed Russian text tells the user that the login or password is wrong.
            toaster.showMessage("Не верный логин или пароль");
        }
    }

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
