/*
 * Abstract binding base that forwards its first three arguments to its superclass and does not
 * keep the TextView.
 */
package ui.main.binding;

import android.view.View;
import android.widget.TextView;

import app.databinding.ObfuscatedBinding;

public abstract class TextBinding extends ObfuscatedBinding {
    public TextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
    }
}
