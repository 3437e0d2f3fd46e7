/*
 * A text watcher placed on a LoginFragment's login field and mirroring LoginWatcher. It enables
 * the login button only while both the changed login text and the password field are non-empty,
 * and disables it otherwise. Both views are looked up through the fragment's view cache on each
 * change.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zendezo.serviceneva.R;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordWatcher implements TextWatcher {
    public final LoginFragment fragment;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: clearing the login to "" makes s empty, so the check fails and the button is
        // disabled whatever the password holds.
        if ((s != null) && (s.length() > 0)) {
            EditText etPassword = (EditText) fragment.findViewCached(R.id.etPassword);
            Intrinsics.checkNotNullExpressionValue(etPassword, "etPassword");
            if (etPassword.getText().length() > 0) {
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

    public PasswordWatcher(LoginFragment fragment) {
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
