/*
 * Abstract base for the card binding that forwards the component, root view and field count to its
 * parent; the four views it receives are not stored.
 */
package app.feature.card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding.ObfuscatedBinding;

public abstract class CardBindingBase extends ObfuscatedBinding {
    public CardBindingBase(Object bindingComponent, View view, int localFieldCount, CardView cardView, TextView hashCodeText, TextView versionLabelText, TextView versionNumberText) {
        super(bindingComponent, view, localFieldCount);
    }
}
