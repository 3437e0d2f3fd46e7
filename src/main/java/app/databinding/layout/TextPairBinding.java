/*
 * Base binding for a layout with two TextViews. It exposes them as firstText and secondText for
 * its generated subclass and callers.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import app.databinding.ObfuscatedBinding;

public abstract class TextPairBinding extends ObfuscatedBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
