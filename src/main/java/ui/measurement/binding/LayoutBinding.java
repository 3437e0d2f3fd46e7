/*
 * Abstract binding base forwarding three arguments to its superclass; the two FrameLayout
 * arguments are not kept.
 */
package ui.measurement.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.ObfuscatedBinding;

public abstract class LayoutBinding extends ObfuscatedBinding {
    public LayoutBinding(Object obj, View view, int i, FrameLayout objectInfoLayout, FrameLayout resultLayout) {
        super(obj, view, i);
    }
}
