/*
 * Reacts to a device attach by opening MainActivity and passing the user role's code as an intent
 * extra.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.zendezo.main.MainActivity;

import app.calibration.bridge.DeviceAttachListener;
import app.calibration.model.UserRole;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigator implements DeviceAttachListener {
    @Override
    public void attach(Context context, UserRole userType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userType, "userType");
        Intent intent = new Intent(context, MainActivity.class);
        // The extra key is UserRole's simple class name, "UserRole", so the receiving activity
        // must read the code under that exact key.
        intent.putExtra(UserRole.class.getSimpleName(), userType.code);
        context.startActivity(intent);
    }
}
