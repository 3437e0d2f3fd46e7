/*
 * One-argument callback that receives identification data and tells the metrology activity whether
 * identification is complete.
 */
package app.ui.metrology;

import com.zendezo.user_interface.presentation.metrology.MetrologyActivity;

import app.calibration.model.IdentificationData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MetrologyReadyCallback extends Lambda<Unit> implements Function1<IdentificationData, Unit> {
    public final MetrologyActivity metrologyActivity;

    @Override
    public Unit invoke(IdentificationData data) {
        MetrologyActivity activity = this.metrologyActivity;
        boolean ready;
        // Ready only when data and all five of its fields are non-null; a single missing field
        // marks identification as not done.
        if (data != null
                && data.id != null
                && data.name != null
                && data.surName != null
                && data.secondName != null
                && data.organization != null) {
            ready = true;
        } else {
            ready = false;
        }

        activity.setIdentificationDone(ready);
        // The buttons are enabled whatever the outcome, and only after the flag has been set.
        this.metrologyActivity.enableButtons();
        return Unit.INSTANCE;
    }

    public MetrologyReadyCallback(MetrologyActivity activity) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.metrologyActivity = activity;
    }
}
