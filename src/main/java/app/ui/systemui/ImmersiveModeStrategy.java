/*
 * Strategy that lays out a view's content as if the navigation bar were hidden, keeping stable
 * insets.
 */
package app.ui.systemui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImmersiveModeStrategy implements SystemUiStrategy {
    @Override
    public void applyTo(@NotNull ViewGroup root) {
        Intrinsics.checkNotNullParameter(root, "root");
        // Replaces any flags set earlier on this view rather than adding to them.
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
