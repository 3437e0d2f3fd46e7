/*
 * Abstract binding base that keeps two text views and a settable Measurement for subclasses to
 * read when they rebind.
 */
package ui.measurement.binding;

import android.view.View;
import android.widget.TextView;

import measurement.model.Measurement;

import app.databinding.ObfuscatedBinding;

public abstract class ResultBinding extends ObfuscatedBinding {
    public final TextView firstText;
    /**
     * Public and mutable; ResultItemBinding reads it at the start of each rebind.
     */
    public Measurement measurement;
    public final TextView secondText;

    public ResultBinding(Object obj, View view, int i, TextView firstText, TextView secondText) {
        super(obj, view, i);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
