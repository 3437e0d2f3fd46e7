/*
 * Collects PIN digits one at a time and checks them against the PIN of the user type currently
 * selected in UserTypeSelection. addDigit appends to the observable digits list; on the sixth
 * digit it counts an attempt, picks the PIN by the type's ordinal and calls checkPin. checkPin
 * joins the digits and either sets SessionFlags.rememberMe or shows a failure message through the
 * Notifier. The list is cleared after every sixth digit, so it never holds more than six.
 */
package app.viewmodel.screen;

import com.zendezo.serviceneva.R;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import java.util.Iterator;

import k.q.b.Intrinsics;

import app.contract.Notifier;
import app.core.AppComponent;
import app.usertype.SessionFlags;
import app.usertype.UserType;
import app.usertype.UserTypeSelection;

public final class PinViewModel extends ViewModel {
    public final Notifier toaster;
    public final SessionFlags settings;
    public final UserTypeSelection userTypeManager;
    public final AppComponent app;
    /**
     * Counts full six-digit entries, including those dropped for a null or unchecked type; only a
     * matching PIN resets it to 0.
     */
    public int attempts;
    public final ObservableArrayList<String> digits;

    /**
     * Joins the list in order, so "1","2","3","4","5","6" becomes "123456", and compares the
     * result with rightPass. The list itself is not changed here.
     */
    public final void checkPin(ObservableArrayList<String> digits, String rightPass) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = digits.iterator();

        while(iterator.hasNext()) {
            String digit = iterator.next();
            stringBuilder.append(digit);
        }

        String userPass = stringBuilder.toString();
        Intrinsics.d(userPass, "stringBuilder.toString()");
        if (Intrinsics.a(userPass, rightPass)) {
            SessionFlags.rememberMe.set(true);
            this.attempts = 0;
        } else {
            Notifier notifier = this.toaster;
            String message = this.app.getApplicationContext().getString(R.string.failure_pass);
            Intrinsics.d(message, "app.getApplicationContex…ng(R.string.failure_pass)");
            notifier.showMessage(message);
        }

    }

    public final void addDigit(String num) {
        Intrinsics.e(num, "num");
        this.digits.add(num);
        // current is the same list object as digits, so checkPin must run before the clear below.
        ObservableArrayList<String> current = this.digits;
        if (current.size() == 6) {
            ++this.attempts;
            UserType selected = UserTypeSelection.selectedType.get();
            if (selected == null) {
                this.digits.clear();
                return;
            }

            // Each protected role has its own PIN; other roles are not checked
            String pin;
            switch(selected.ordinal()) {
                case 0:
                default:
                    this.digits.clear();
                    return;
                case 1:
                    pin = "181089";
                    break;
                case 2:
                    pin = "252361";
                    break;
                case 3:
                    pin = "891018";
            }

            String rightPass = pin;
            this.checkPin(current, rightPass);
            this.digits.clear();
        }

    }

    public PinViewModel(Notifier toaster, AppComponent app) {
        Intrinsics.e(toaster, "toaster");
        Intrinsics.e(app, "app");
        this.toaster = toaster;
        this.app = app;
        this.settings = SessionFlags.INSTANCE;
        this.userTypeManager = UserTypeSelection.INSTANCE;
        this.digits = new ObservableArrayList<>();
    }
}
