/*
 * Binds the report-cards layout: a root ConstraintLayout with five tagged cards plus text views
 * and guidelines found by id. The constructor builds a 19-slot view array with mapBindings, hands
 * it to the base class, and calls invalidateAll, which sets bit 2 and requests a rebind.
 * executeBindings then tints all five cards; there are no observables or variables, so later
 * passes do nothing unless invalidateAll runs again.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

public class ReportCardsBinding extends ReportCardsBaseBinding {

    /**
     * Ids of untagged views mapped to slots 6 to 18; slots 0 to 5 hold the root and the five
     * cards, which mapBindings finds by their binding tags.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tvIdentification, 6);
        idToIndex.put(R.id.tvJustirovka, 7);
        idToIndex.put(R.id.tvDiagnostic, 8);
        idToIndex.put(R.id.tvCalibration, 9);
        idToIndex.put(R.id.tvReports, 10);
        idToIndex.put(R.id.glStart, 11);
        idToIndex.put(R.id.glEnd, 12);
        idToIndex.put(R.id.glTop, 13);
        idToIndex.put(R.id.glHorizontal2, 14);
        idToIndex.put(R.id.glHorizontal3, 15);
        idToIndex.put(R.id.glHorizontal4, 16);
        idToIndex.put(R.id.glHorizontal5, 17);
        idToIndex.put(R.id.glBottom, 18);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public ReportCardsBinding(
            DataBindingComponent bindingComponent, View root) {
        // The 19 is the highest slot index in idToIndex, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, idToIndex));
    }

    private ReportCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position onto the base constructor, for example statusCard is slot 4 and
        // calibrationCard slot 1.
        super(bindingComponent, root, 0,
                (CardView) bindings[4], (CardView) bindings[3], (CardView) bindings[1],
                (CardView) bindings[2], (CardView) bindings[5], (Guideline) bindings[18],
                (Guideline) bindings[12], (Guideline) bindings[14], (Guideline) bindings[15],
                (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[11],
                (Guideline) bindings[13], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10]);

        // Holds -1 only until invalidateAll below sets it to 2.
        this.dirtyFlags = -1;
        this.statusCard.setTag(null);
        this.diagnosticCard.setTag(null);
        this.calibrationCard.setTag(null);
        this.reportsCard.setTag(null);
        this.justirovkaCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 2 is set only by invalidateAll, so the tint runs on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 2) != 0) {


            // setBackgroundTintList exists only from API 21, so older devices keep their default
            // card backgrounds.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                // Every card receives the same fixed colour 0xffcccccc.
                this.statusCard.setBackgroundTintList(ColorStateList.valueOf(0xffcccccc));
                this.diagnosticCard.setBackgroundTintList(ColorStateList.valueOf(0xffcccccc));
                this.calibrationCard.setBackgroundTintList(ColorStateList.valueOf(0xffcccccc));
                this.reportsCard.setBackgroundTintList(ColorStateList.valueOf(0xffcccccc));
                this.justirovkaCard.setBackgroundTintList(ColorStateList.valueOf(0xffcccccc));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x00000002;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
