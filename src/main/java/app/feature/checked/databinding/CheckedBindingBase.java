/*
 * Abstract base for the checked-item binding that stores the CheckedTextView and passes everything
 * else to its parent.
 */
package app.feature.checked.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import app.databinding.ObfuscatedBinding;

public abstract class CheckedBindingBase extends ObfuscatedBinding {
    public final CheckedTextView checkedTextView;

    public CheckedBindingBase(Object bindingComponent, View view, int localFieldCount, CheckedTextView checkedTextView) {
        super(bindingComponent, view, localFieldCount);
        this.checkedTextView = checkedTextView;
    }
}
