/*
 * Starts UserIdentificationActivity from whatever context is passed to onAttach, after the context
 * is handed to g_2.e together with its parameter name.
 */
package app.identification.nav;

import android.content.Context;
import android.content.Intent;

import app.calibration.bridge.ContextCallback;

import com.zendezo.user_identification.presentation.activities.UserIdentificationActivity;

import k.q.b.g_2;

public final class UserIdentificationNavigator implements ContextCallback {
    @Override
    public void onAttach(Context context) {
        g_2.e(context, "context");
        context.startActivity(new Intent(context, UserIdentificationActivity.class));
    }
}
