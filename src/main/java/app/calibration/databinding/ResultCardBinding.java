/*
 * Binds one CalibrationResult and a DeviceSection to a result card. Each setter records its input
 * in a bit of dirtyFlags (1 for result, 2 for work type, 4 for a full invalidation) and requests a
 * rebind. executeBindings then reads and clears the flags, recomputes only the affected parts and
 * writes the title, value text and card tint.
 */
package app.calibration.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zendezo.serviceneva.R;

import app.calibration.model.CalibrationResult;
import app.model.device.DeviceState;
import app.model.device.DeviceSection;

public class ResultCardBinding extends ResultBinding {

    /**
     * Only the guideline is mapped by id, into slot 4; the private constructor casts slots 0 to 3
     * to the layout, card and the two text views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout resultCardLayout;
    public final CardView cardView;


    static {
        viewsWithIds.put(R.id.guideline, 4);
    }

    public ResultCardBinding(androidx.databinding.DataBindingComponent bVar, View view) {
        this(bVar, view, mapBindings(bVar, view, 5, null, viewsWithIds));
    }

    private ResultCardBinding(androidx.databinding.DataBindingComponent bVar, View view, Object[] bindings) {
        super(bVar, view, 0, (Guideline) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.resultCardLayout = (ConstraintLayout) bindings[0];
        this.resultCardLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 4 is inside both masks tested in
            // executeBindings, 7 and 5.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long j;
        // Reading and resetting in one locked step means a setter that runs during this pass sets
        // its bit again for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalibrationResult calibrationResult = this.result;
        int color = 0;
        DeviceSection deviceSection = this.workType;
        // Example: after only setWorkType the flags are 2, so 7 & 2 is nonzero and the tint is
        // recomputed, while 5 & 2 is zero and the texts are left as they are.
        long colorDirty = 7L & j;
        DeviceState deviceState = null;
        String str = null;
        String str2;
        if (colorDirty != 0L) {
            if ((j & 5L) != 0L) {
                Double value;
                if (calibrationResult != null) {
                    str2 = calibrationResult.title;
                    value = calibrationResult.value;
                } else {
                    str2 = null;
                    value = null;
                }
                // A null result or a null value both give null text.
                str = value != null ? value.toString() : null;
            } else {
                str2 = null;
                str = null;
            }
            if (calibrationResult != null) {
                // evaluate takes both inputs, so it reruns when either the result or the work type
                // changes.
                deviceState = calibrationResult.evaluate(deviceSection);
            }
            // With no result or no state, color stays 0 and the tint below is still set to that
            // value.
            if (deviceState != null) {
                k.q.b.g_2.e(deviceSection, "workType");
                int ordinal = deviceState.ordinal();
                // green
                color = -16711936;
                // Ordinal 0 keeps green; 1 gives yellow except for METROLOGY, which keeps green; 2
                // gives red; 3 gives light gray; any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // light gray
                            color = -3355444;
                        } else {
                            // red
                            color = -65536;
                        }
                    } else if (deviceSection != DeviceSection.METROLOGY) {
                        // yellow
                        color = -256;
                    }
                }
            }
        } else {
            str2 = null;
        }
        // setBackgroundTintList on View exists from API 21, so older builds keep the card's
        // existing background.
        if (colorDirty != 0L && getBuildSdkInt() >= 21) {
            this.cardView.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        if ((j & 5L) != 0L) {
            h.h.b.f_2.H(this.nameView, str2);
            h.h.b.f_2.H(this.valueView, str);
        }
    }

    @Override
    public void setResult(CalibrationResult result) {
        this.result = result;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setWorkType(DeviceSection deviceSection) {
        this.workType = deviceSection;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            // The cast throws if the value has another type; an unknown id returns false so the
            // caller knows the variable was not taken.
            setResult((CalibrationResult) variable);
            return true;
        }
        if (variableId == 18) {
            setWorkType((DeviceSection) variable);
            return true;
        }
        return false;
    }
}
