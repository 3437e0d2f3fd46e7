/*
 * ProgressListener that responds to progress by showing the main menu for the given user role in a
 * container view of the activity.
 */
package app.ui.navigation;

import app.calibration.bridge.ProgressListener;

import app.calibration.model.UserRole;

import ui.menu.MainMenuFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserTypeNavigator implements ProgressListener {
    @Override
    public void onProgress(@NotNull AppCompatActivity appCompatActivity, int container, @NotNull UserRole userType) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        Intrinsics.checkNotNullParameter(userType, "userType");
        FragmentManager fm = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "appCompatActivity.suppor…anager.beginTransaction()");
        // replace removes any fragments already in that container before it adds the new menu
        // fragment.
        transaction.replace(container, new MainMenuFragment(userType));
        // commit schedules the transaction to run later rather than at once, and it throws
        // IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }
}
