package app.firmware.update;

import coroutines.core.x;

import k.l_2;
import k.q.a.p;

import app.ui.firmware.FirmwareUpdate;
import app.ui.firmware.UpdateStep;

// Waits 30 seconds, then moves the measuring card to the turned-on step if its flag is still set.
public final class KiTurnOnTimer extends k.o.j.a.h_2 implements p<x, k.o.d<? super l_2>, Object> {
    public x scope;
    public final FirmwareUpdateViewModel viewModel;

    /**
     * Same body as f. The 30 s Thread.sleep blocks the thread it runs on instead of suspending.
     */
    @Override
    public final Object c(Object scope, Object completion) {
        try {
            k.o.d continuation = (k.o.d) completion;
            continuation.d();
            l_2 unit = l_2.a;
            j.b.a.b.p0(unit);
            Thread.sleep(30000L);
            if (viewModel.kiTurnOnRequested.i) {
                // kiDevice is read after the wait, not captured at launch, so this acts on
                // whatever device the view model holds then. A null device or a null state is
                // skipped.
                FirmwareUpdate device = viewModel.kiDevice;
                if (device != null) {
                    h.k.l_2<UpdateStep> state = device.state;
                    if (state != null) {
                        UpdateStep step = UpdateStep.UPDATE_STEP_7_TURN_ON;
                        // Same unchanged-step check as setStep, done inline.
                        if (step != state.i) {
                            state.i = step;
                            state.m();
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
    public final Object f(Object result) throws InterruptedException {
        j.b.a.b.p0(result);
        Thread.sleep(30000L);
        if (viewModel.kiTurnOnRequested.i) {
            FirmwareUpdate device = viewModel.kiDevice;
            if (device != null) {
                h.k.l_2<UpdateStep> state = device.state;
                if (state != null) {
                    UpdateStep step = UpdateStep.UPDATE_STEP_7_TURN_ON;
                    if (step != state.i) {
                        state.i = step;
                        state.m();
                    }
                }
            }
        }
        return l_2.a;
    }

    public KiTurnOnTimer(k.o.d completion, FirmwareUpdateViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final k.o.d<l_2> a(Object scope, k.o.d<?> completion) {
        // Each start gets a fresh instance bound to the same view model.
        KiTurnOnTimer timer = new KiTurnOnTimer(completion, viewModel);
        timer.scope = (x) scope;
        return (k.o.d<l_2>) (k.o.d) timer;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
