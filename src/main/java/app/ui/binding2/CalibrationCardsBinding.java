/*
 * Binds a layout of three text cards and a progress bar to typed fields, with no variables or
 * observed data behind it. The public constructor fills an eight-slot view array through viewIds.
 * The private one hands slots 1 to 7 to CardsBaseBinding and keeps slot 0 as the root. The
 * remaining methods only track whether a rebind is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import androidx.databinding.DataBindingComponent;

public class CalibrationCardsBinding extends CardsBaseBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings;
     * R.id.cvShowReportCalibration gets 5, so bindings[5] becomes cvShowReportCalibration through
     * the third card argument.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cvCalibration, 1);
        viewIds.put(R.id.tvCalibration, 2);
        viewIds.put(R.id.cvIdentification, 3);
        viewIds.put(R.id.tvIdentification, 4);
        viewIds.put(R.id.cvShowReportCalibration, 5);
        viewIds.put(R.id.tvShowReportsCalibration, 6);
        viewIds.put(R.id.progressBar3, 7);
    }

    /**
     * Starts at -1, all bits set, so the binding reads as pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CalibrationCardsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private CalibrationCardsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (CardView) bindings[1],
                (CardView) bindings[3],
                (CardView) bindings[5],
                (ProgressBar) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since executeBindings has nothing to apply and only clears the
            // flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
