/*
 * Abstract binding for a single-text card driven by a ScanViewModel. The constructor keeps the
 * card and the bound text view, and subclasses implement setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.ScanViewModel;

public abstract class CardSingleTextBinding extends ViewDataBinding {

    public CardSingleTextBinding(Object bindingComponent,
          View root, int localFieldCount, CardView cardView, TextView text, TextView tvOrganizationTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.text = text;
    }

    // Данные
    public ScanViewModel item;

    // Views
    public final CardView cardView;
    public final TextView text;

    /**
     * OrganizationTitleBindingImpl implements this and watches the model's places field.
     */
    public abstract void setItem(ScanViewModel item);


}
