/*
 * Binds a calibration view model to the result screen: an adapter for the result list, the title
 * of the current result and a ready flag that switches two groups of views. Three observables read
 * from the view model are registered as local fields 0, 1 and 2; a change in one sets dirty bit 1,
 * 2 or 4, and setViewModel sets bit 8. executeBindings then clears the flags under the lock and
 * refreshes only the views whose mask contains a set bit, re-registering each observable it reads.
 */
package app.calibration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;

import app.calibration.list.CalibrationAdapter;
import app.calibration.device.CalibrationViewModel;
import app.calibration.sppsh.ResultViewModel;
import app.calibration.model.CalibrationResult;
import app.calibration.model.CalibrationSession;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ResultListBinding extends ListBinding {

    /**
     * Only glCenter is mapped by id, into slot 6; the private constructor casts slots 0 to 5 to
     * the remaining views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final FrameLayout bottomLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout resultLayout;

    static {
        viewsWithIds.put(R.id.glCenter, 6);
    }

    public ResultListBinding(androidx.databinding.DataBindingComponent bVar, View view) {
        this(bVar, view, mapBindings(bVar, view, 7, null, viewsWithIds));
    }

    private ResultListBinding(androidx.databinding.DataBindingComponent bVar, View view, Object[] bindings) {
        // The local field count of 3 matches the three observables registered in executeBindings.
        super(bVar, view, 3, (Guideline) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.bottomLayout = (FrameLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.resultLayout = (ConstraintLayout) bindings[3];
        this.resultLayout.setTag(null);
        this.rvResult.setTag(null);
        this.tvFinalResult.setTag(null);
        this.tvResult.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 16 is part of every mask in executeBindings, so this first pass binds all views.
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Field 0 is the adapter holder, 1 the current result, 2 the ready flag, mapped to bits 1,
        // 2 and 4. A change is recorded only when the reported property id is 0; otherwise false
        // is returned.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long j4;
        synchronized (this) {
            j4 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalibrationViewModel calibrationViewModel = this.viewModel;
        CalibrationAdapter calibrationAdapter;
        String str;
        int i2;
        int i3;
        // 0x1f covers every input bit; with none set, no mask below passes and no view is touched.
        if ((0x1fL & j4) != 0L) {
            // 0x19 is bits 16, 8 and 1: the adapter is reread after a full invalidation, a new
            // view model or a change in its holder.
            if ((j4 & 0x19L) != 0L) {
                ObservableField adapterHolder;
                if (calibrationViewModel != null) {
                    adapterHolder = calibrationViewModel.getAdapter();
                } else {
                    adapterHolder = null;
                }
                // Registering here points slot 0 at the holder of the current view model, so a
                // later change to it arrives as onFieldChange with field 0.
                updateRegistration(0, adapterHolder);
                if (adapterHolder != null) {
                    calibrationAdapter = (CalibrationAdapter) adapterHolder.get();
                } else {
                    calibrationAdapter = null;
                }
            } else {
                calibrationAdapter = null;
            }
            // 0x1e is bits 16, 8, 4 and 2: the session data is needed only for the title or the
            // ready flag.
            if ((0x1eL & j4) == 0L) {
                i2 = 0;
                str = null;
                i3 = 0;
            } else {
                CalibrationSession calibration;
                if (calibrationViewModel != null) {
                    calibration = calibrationViewModel.getCalibrationData();
                } else {
                    calibration = null;
                }
                // 0x1a is bits 16, 8 and 2; a missing session, holder or result leaves the title
                // null.
                if ((j4 & 0x1aL) != 0L) {
                    ObservableField currentResult;
                    if (calibration != null) {
                        currentResult = calibration.currentResult;
                    } else {
                        currentResult = null;
                    }
                    updateRegistration(1, currentResult);
                    CalibrationResult calibrationResult;
                    if (currentResult != null) {
                        calibrationResult = (CalibrationResult) currentResult.get();
                    } else {
                        calibrationResult = null;
                    }
                    if (calibrationResult != null) {
                        str = calibrationResult.title;
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
                long readyDirty = j4 & 0x1cL;
                // 0x1c is bits 16, 8 and 4. Example: the ready flag changes, bit 4 is set, flags 4
                // pass this mask and the visibility block, while masks 0x19 and 0x1a fail and the
                // adapter and title stay untouched.
                if (readyDirty != 0L) {
                    ObservableBoolean isReady;
                    if (calibration != null) {
                        isReady = calibration.isReady;
                    } else {
                        isReady = null;
                    }
                    updateRegistration(2, isReady);
                    boolean z;
                    if (isReady != null) {
                        z = isReady.get();
                    } else {
                        z = false;
                    }
                    if (readyDirty != 0L) {
                        long j2;
                        long j3;
                        if (z) {
                            j2 = j4 | 0x40L;
                            j3 = 256L;
                        } else {
                            j2 = j4 | 0x20L;
                            j3 = 128L;
                        }
                        j4 = j2 | j3;
                    }
                    // the result block and the progress views are shown alternately
                    i2 = !z ? 0 : 8;
                    // With 0 as View.VISIBLE and 8 as View.GONE, ready gives i3 = 0 and i2 = 8, so
                    // the progress bar and tvResult show and resultLayout hides; not ready
                    // reverses this.
                    i3 = z ? 0 : 8;
                } else {
                    i2 = 0;
                    i3 = 0;
                }
            }
        } else {
            str = null;
            calibrationAdapter = null;
            i2 = 0;
            i3 = 0;
        }
        if ((0x1cL & j4) != 0L) {
            this.progressBar.setVisibility(i3);
            this.resultLayout.setVisibility(i2);
            this.tvResult.setVisibility(i3);
        }
        if ((0x19L & j4) != 0L) {
            // A null view model or holder passes null here.
            this.rvResult.setAdapter(calibrationAdapter);
        }
        if ((j4 & 0x1aL) != 0L) {
            h.h.b.f_2.H(this.tvFinalResult, str);
        }
    }

    @Override
    public void setViewModel(ResultViewModel resultViewModel) {
        this.viewModel = resultViewModel;
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings, so a new view model refreshes the
            // adapter, title and visibility together.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setViewModel((ResultViewModel) variable);
            return true;
        }
        return false;
    }
}
