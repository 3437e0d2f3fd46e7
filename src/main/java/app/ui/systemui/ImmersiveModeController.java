/*
 * SystemUiStrategy that forwards applyTo to its own ImmersiveModeStrategy; DEFAULT is a shared
 * instance for callers that need no separate one.
 */
package app.ui.systemui;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImmersiveModeController implements SystemUiStrategy {
    @NotNull
    public static final ImmersiveModeController DEFAULT = new ImmersiveModeController();
    @NotNull
    public final SystemUiStrategy delegate = new ImmersiveModeStrategy();

    @Override
    public void applyTo(@NotNull ViewGroup root) {
        // The null check runs here, so a null root fails before anything is delegated.
        Intrinsics.checkNotNullParameter(root, "root");
        this.delegate.applyTo(root);
    }
}
