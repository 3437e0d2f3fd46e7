/*
 * Implements Notifier by showing each message as a short toast, centred on screen, on the context
 * given at construction.
 */
package app.data;

import android.content.Context;
import android.widget.Toast;

import app.contract.Notifier;

import k.q.b.Intrinsics;

public final class ToastNotifier implements Notifier {
    public final Context context;

    public ToastNotifier(Context appContext) {
        Intrinsics.e(appContext, "appContext");
        this.context = appContext;
    }

    @Override
    public void showMessage(String msg) {
        Intrinsics.e(msg, "msg");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(this.context, msg, 0);
        // Gravity 17 is Gravity.CENTER, with zero x and y offsets.
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
