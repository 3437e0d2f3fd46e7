/*
 * Coroutine body that waits three seconds and then moves a firmware update from waiting for the
 * start attribute response to sending the file. Both invoke and invokeSuspend do the same work.
 * They sleep 3000 ms, read model.state, and set UPDATE_STEP_4_SEND_FILE only if the state still
 * equals UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE. create makes a fresh instance for the same model
 * and records the scope it was given.
 */
package app.firmware.update;

import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;

import kotlinx.coroutines.CoroutineScope;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.Intrinsics;

@DebugMetadata(c = "com.zendezo.work.presentation.viewmodel.DiagnosticViewModel$handleNextState$1$2", f = "DiagnosticViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleNextStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FirmwareUpdate model;
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        Continuation<? super Unit> completion = (Continuation<? super Unit>)p2;
        Intrinsics.e(completion, "completion");
        FirmwareUpdate model = this.model;
        completion.getContext();
        CoroutineScope scopeArg = (CoroutineScope) p1;
        Unit unit = Unit.INSTANCE;
        j.b.a.b.p0(unit);
        try {
            // Thread.sleep holds the running thread for the full 3000 ms, and the state is read
            // only afterwards, so a step change made meanwhile is seen.
            Thread.sleep(3000);
        } catch (InterruptedException interrupted) {
            // An interrupt during the wait ends the call with the InterruptedException itself,
            // unwrapped, and the state is not changed.
            throw rethrow(interrupted);
        }
        ObservableField<UpdateStep> state = model.state;
        Object o = state.get();
        // Any other state, including one reached during the wait, is left as it is; only step 3
        // leads to step 4.
        if ((UpdateStep)o == UpdateStep.UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE) {
            UpdateStep value = UpdateStep.UPDATE_STEP_4_SEND_FILE;
            if (value != o) {
                state.set(value);
            }
        }
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        j.b.a.b.p0(result);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException interrupted) {
            throw rethrow(interrupted);
        }
        ObservableField<UpdateStep> state = model.state;
        Object o = state.get();
        if ((UpdateStep)o == UpdateStep.UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE) {
            UpdateStep value = UpdateStep.UPDATE_STEP_4_SEND_FILE;
            if (value != o) {
                state.set(value);
            }
        }
        return unit;
    }
    public HandleNextStateCoroutine(FirmwareUpdate model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        // Each call builds a new instance tied to the same model, so the scope stored below
        // belongs to that instance alone.
        HandleNextStateCoroutine coroutineScope = new HandleNextStateCoroutine(model, completion);
        coroutineScope.scope = (CoroutineScope)value;
        return (Continuation<Unit>) (Continuation) coroutineScope;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
