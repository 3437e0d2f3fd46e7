/*
 * Contract for applying system UI settings to a root view.
 */
package app.ui.systemui;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface SystemUiStrategy {
    void applyTo(@NotNull ViewGroup root);
}
