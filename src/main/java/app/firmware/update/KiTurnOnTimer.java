/*
 * Sleeps 30 seconds as a coroutine body, then sets the card device's step to UPDATE_STEP_7_TURN_ON
 * if viewModel.kiTurnOnRequested is still true, which runs its DriverResponseHandler.
 * onKiDeviceFound starts it when a known card reappears in UPDATE_STEP_6_NEED_TURN_ON. The device
 * is read from viewModel.kiDevice only after the wait, so a null device or state at that moment
 * skips the change. A disconnect that clears the flag during the wait also skips it, and create
 * builds a fresh instance per run.
 */
package app.firmware.update;

import androidx.databinding.ObservableField;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;

// Waits 30 seconds, then moves the measuring card to the turned-on step if its flag is still set.
public final class KiTurnOnTimer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    /**
     * The device is looked up through this view model rather than held directly.
     */
    public final FirmwareUpdateViewModel viewModel;

    /**
     * Same body as invokeSuspend. The 30 s Thread.sleep blocks the thread it runs on instead of suspending.
     */
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Any Throwable, including InterruptedException from the sleep, is rethrown unchecked.
        try {
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            j.b.a.b.p0(unit);
            Thread.sleep(30000L);
            if (viewModel.kiTurnOnRequested.get()) {
                // Read only after the 30 s wait, so this is whatever card object the view model
                // holds at that moment.
                FirmwareUpdate device = viewModel.kiDevice;
                if (device != null) {
                    ObservableField<UpdateStep> state = device.state;
                    if (state != null) {
                        UpdateStep step = UpdateStep.UPDATE_STEP_7_TURN_ON;
                        // An unchanged step is not set again; a change runs DriverResponseHandler
                        // synchronously on this thread.
                        if (step != state.get()) {
                            state.set(step);
                        }
                    }
                }
            }
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        try {
            Thread.sleep(30000L);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }
        if (viewModel.kiTurnOnRequested.get()) {
            FirmwareUpdate device = viewModel.kiDevice;
            if (device != null) {
                ObservableField<UpdateStep> state = device.state;
                if (state != null) {
                    UpdateStep step = UpdateStep.UPDATE_STEP_7_TURN_ON;
                    if (step != state.get()) {
                        state.set(step);
                    }
                }
            }
        }
        return l_2.a;
    }

    public KiTurnOnTimer(Continuation completion, FirmwareUpdateViewModel viewModel) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Copies the view model into a new instance bound to the given completion, and records the
        // scope.
        KiTurnOnTimer timer = new KiTurnOnTimer(completion, viewModel);
        timer.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) timer;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
