/*
 * Each run of this timer task advances the owning BleScanViewModel by calling nextScanStep, on
 * whatever thread runs the task.
 */
package app.checkwork.search;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final BleScanViewModel owner;

    public RefreshTask(BleScanViewModel bleScanViewModel) {
        this.owner = bleScanViewModel;
    }

    @Override
    public void run() {
        this.owner.nextScanStep();
    }
}
