/*
 * Shows a single String title in a card. setTitle stores it under dirty bit 0x1, and invalidateAll
 * sets bit 0x2. When either bit is set, executeBindings clears the bits and passes the title with
 * the text view to f_2.H.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import h.h.b.f_2;

public class ServiceInfoBindingImpl extends CardStringBinding {

    // Таблица всех элементов с id
    public final static SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The two title views are found by resource id into slots 2 and 3; the bound text view is
        // slot 1.
        viewIds.put(R.id.tvServiceInfoTitle, 2);
        viewIds.put(R.id.tvServiceVersionTitle, 3);
    }

    public long dirtyFlags = -1;

    public ServiceInfoBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
    }

    private ServiceInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes the stored text field. Slots 2 and 3 go to the title parameters, which
        // the base class does not keep.
        super(component, root, 0,
                (CardView) bindings[0]
                    , (TextView) bindings[2]
                    , (TextView) bindings[3]
                    , (TextView) bindings[1]);

        cardView.setTag( null );
        text.setTag( null );

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setTitle( String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 13 is the id setVariable accepts for the title.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setTitle made during the pass
            // schedule its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A null title is passed on as is.
        String title = this.title;

        // Данные ДЛЯ ЭЛЕМЕНТОВ
        if ((dirtyFlags & 0x3L) != 0)
        {
            // Тексты
            f_2.H(text, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a String fails the cast; any id other than 13 returns false.
        if (variableId == 13) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}
