/*
 * Signs in from the launcher as a user and checks three paths: entering without a check reaches
 * the main menu, a wrong PIN is refused and cleared, and a wrong password is refused while the
 * enter button waits for both fields. Choosing a user kind on a radio group replaces the form at
 * the bottom of the screen, and each test reads that form through its data binding.
 */
package com.zendezo.user_identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.zendezo.main.MainActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_identification.presentation.activities.UserIdentificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ButtonBaseBinding;
import app.ui.binding.ButtonGridBaseBinding;
import app.usertype.UserType;
import app.usertype.UserTypeSelection;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private UserIdentificationActivity signIn(Host host) {
        // Set before launch, because the launcher then leads to the sign-in activity, and the cast
        // below depends on that.
        UserTypeSelection.selectedType.set(UserType.USER);
        host.launch();
        return (UserIdentificationActivity) host.top();
    }

    private static void choose(Activity activity, int radioId) {
        ((RadioGroup) activity.findViewById(radioId).getParent()).check(radioId);
        // Idles the main looper so the form swap triggered by the check listener has happened
        // before the form is read.
        ShadowLooper.idleMainLooper();
    }

    private static View form(Activity activity) {
        // The first child of the bottom container is whichever form the chosen kind put there, and
        // each test reads the binding type it expects.
        return ((ViewGroup) activity.findViewById(R.id.bottomContainer)).getChildAt(0);
    }

    @Test
    public void userEntersWithoutCheckAndGetsTheMenu() {
        Host host = new Host();
        UserIdentificationActivity activity = signIn(host);
        ButtonBaseBinding button = DataBindingUtil.getBinding(form(activity));
        button.button.performClick();
        // Waits up to 5 s for the app's asynchronous work to open the main activity.
        host.waitUntil(() -> host.top() instanceof MainActivity, 5000);
        Activity main = host.top();
        assertTrue(main instanceof MainActivity);
        // A role extra of 0 leaves the information card visible and the service card gone.
        assertEquals(0, main.getIntent().getIntExtra("UserRole", -1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvInformation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cvService).getVisibility());
    }

    @Test
    public void wrongPinIsRefusedAndCleared() {
        Host host = new Host();
        UserIdentificationActivity activity = signIn(host);
        choose(activity, R.id.serviceType);
        ButtonGridBaseBinding keypad = DataBindingUtil.getBinding(form(activity));
        // Six presses of the same digit make a complete PIN that is not accepted.
        for (int i = 0; i < 6; i++) {
            keypad.digit1.performClick();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.failure_pass), ShadowToast.getTextOfLatestToast());
        assertTrue(keypad.mViewModel.digits.isEmpty());
        // follow opens anything still queued; the sign-in screen staying on top shows nothing was
        // started.
        host.follow();
        assertTrue(host.top() instanceof UserIdentificationActivity);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheButtonWaitsForBothFields() {
        Host host = new Host();
        // Committed before launch, so the form is prefilled with this login.
        host.app.getSharedPreferences("SERVICE_NEVA_PREF", Context.MODE_PRIVATE).edit().putString("login", "metrolog").commit();
        UserIdentificationActivity activity = signIn(host);
        choose(activity, R.id.metrologType);
        EditText login = activity.findViewById(R.id.etLogin);
        EditText password = activity.findViewById(R.id.etPassword);
        Button enter = activity.findViewById(R.id.btnLogin);
        assertEquals("metrolog", login.getText().toString());
        assertFalse(enter.isEnabled());
        // The button becomes enabled once both fields have text; this password is one the app
        // rejects.
        password.setText("000000");
        assertTrue(enter.isEnabled());
        enter.performClick();
        assertEquals("Не верный логин или пароль", ShadowToast.getTextOfLatestToast());
        host.follow();
        assertTrue(host.top() instanceof UserIdentificationActivity);
    }
}
