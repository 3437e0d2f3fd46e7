/*
 * A text watcher placed on a LoginFragment's password field. It keeps the login button enabled
 * only while both the changed text and the login field are non-empty. On every change it looks
 * both views up again through the fragment's view cache.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zendezo.serviceneva.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWatcher implements TextWatcher {
    public final LoginFragment fragment;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "a" into the password while the login is empty passes this check but
        // fails the next one, so the button is disabled.
        if ((s != null) && (s.length() > 0)) {
            EditText etLogin = (EditText) fragment.findViewCached(R.id.etLogin);
            Intrinsics.checkNotNullExpressionValue(etLogin, "etLogin");
            if (etLogin.getText().length() > 0) {
                Button btnLogin = (Button) fragment.findViewCached(R.id.btnLogin);
                Intrinsics.checkNotNullExpressionValue(btnLogin, "btnLogin");
                btnLogin.setEnabled(true);
                return;
            }
        }
        Button btnLogin = (Button) fragment.findViewCached(R.id.btnLogin);
        Intrinsics.checkNotNullExpressionValue(btnLogin, "btnLogin");
        btnLogin.setEnabled(false);
    }

    public LoginWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged drives the button; the two other callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
