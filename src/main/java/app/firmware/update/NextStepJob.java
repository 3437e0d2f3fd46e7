package app.firmware.update;

import coroutines.core.x;

import k.l_2;
import k.q.a.p;

import app.ui.firmware.FirmwareUpdate;

// Waits 30 seconds, then takes the next file from the queue if the device's flag is still set.
public final class NextStepJob extends k.o.j.a.h_2 implements p<x, k.o.d<? super l_2>, Object> {
    public x scope;
    public final FirmwareUpdateViewModel viewModel;
    public final FirmwareUpdate device;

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
            // Device types other than IU and KI take no file. The KI case has no break, but it is
            // last, so nothing falls through.
            switch (device.deviceType) {
                case IU:
                    // If a disconnect cleared the flag during the wait, the queue is not touched
                    // here. Step 7 from the turn-on timer later calls advanceQueue through
                    // DriverResponseHandler.
                    if (viewModel.iuTurnOnRequested.i) {
                        viewModel.advanceQueue(device);
                    }
                    break;
                case KI:
                    if (viewModel.kiTurnOnRequested.i) {
                        viewModel.advanceQueue(device);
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
        switch (this.device.deviceType) {
            case IU:
                if (this.viewModel.iuTurnOnRequested.i) {
                    this.viewModel.advanceQueue(this.device);
                }
                break;
            case KI:
                if (this.viewModel.kiTurnOnRequested.i) {
                    this.viewModel.advanceQueue(this.device);
                }
        }
        return l_2.a;
    }

    public NextStepJob(k.o.d completion, FirmwareUpdateViewModel viewModel, FirmwareUpdate device) {
        super(2, completion);
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final k.o.d<l_2> a(Object scope, k.o.d<?> completion) {
        // Each start gets a fresh instance with the same view model and device.
        NextStepJob job = new NextStepJob(completion, this.viewModel, this.device);
        job.scope = (x) scope;
        return (k.o.d<l_2>) (k.o.d) job;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
