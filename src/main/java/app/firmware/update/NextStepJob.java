/*
 * Scheduled by startUpload for each new device, this coroutine body sleeps 30 seconds and then
 * calls advanceQueue if the turn-on flag for the device's type is still true. advanceQueue takes
 * the queued firmware file and moves the step to UPDATE_STEP_1_NEED, or to UPDATE_STEP_0_NOT_NEED
 * when no file is taken, and that step change starts the DriverResponseHandler sequence. A device
 * of any type other than node or card is left untouched. create makes a fresh instance with the
 * same view model and device for each run.
 */
package app.firmware.update;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.firmware.FirmwareUpdate;

// Waits 30 seconds, then takes the next file from the queue if the device's flag is still set.
public final class NextStepJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FirmwareUpdateViewModel viewModel;
    /**
     * Held from scheduling time; it is the same object whose state startUpload attached the
     * handler to.
     */
    public final FirmwareUpdate device;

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
            // Each type checks its own flag, so a disconnect of the node does not block the card's
            // job.
            switch (device.deviceType) {
                case MEASURING_NODE:
                    if (viewModel.iuTurnOnRequested.get()) {
                        viewModel.advanceQueue(device);
                    }
                    break;
                case MEASURING_CARD:
                    if (viewModel.kiTurnOnRequested.get()) {
                        viewModel.advanceQueue(device);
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
        switch (this.device.deviceType) {
            case MEASURING_NODE:
                if (this.viewModel.iuTurnOnRequested.get()) {
                    this.viewModel.advanceQueue(this.device);
                }
                break;
            case MEASURING_CARD:
                if (this.viewModel.kiTurnOnRequested.get()) {
                    this.viewModel.advanceQueue(this.device);
                }
        }
        return l_2.a;
    }

    public NextStepJob(Continuation completion, FirmwareUpdateViewModel viewModel, FirmwareUpdate device) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Copies the view model and device into a new instance bound to the given completion, and
        // records the scope.
        NextStepJob job = new NextStepJob(completion, this.viewModel, this.device);
        job.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) job;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
