/*
 * Handles a tap on the search result screen's scan controls, choosing the action by the mode fixed
 * at construction. Mode 1 resets the search and starts a Bluetooth LE scan with low-latency
 * settings. Mode 2 stops the search. Any other mode, or a binding whose viewModel is null, makes
 * the tap do nothing.
 */
package app.ui.scan;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.view.View;

import app.checkwork.search.BleScanViewModel;
import app.ui.binding2.MainBaseBinding;
import app.ui.binding2.SearchResultActivityBinding;

import java.util.ArrayList;
import java.util.Objects;

import k.q.b.Intrinsics;

public final class ScanClickListener implements View.OnClickListener {
    public final Host host;
    public final int mode;

    /**
     * Host declares no methods. onClick only works when the host is a SearchResultActivityBinding.
     */
    public interface Host { }

    public ScanClickListener(Host host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // A host of another type makes this cast throw ClassCastException. A null host passes the
        // cast but fails requireNonNull with NullPointerException.
        MainBaseBinding searchResultActivityBinding = (SearchResultActivityBinding) host;
        Objects.requireNonNull(searchResultActivityBinding);
        switch (mode) {
            case 1: {
                BleScanViewModel bleScanViewModel = searchResultActivityBinding.viewModel;
                if (bleScanViewModel != null) {
                    bleScanViewModel.resetSearch();
                    bleScanViewModel.scanPriority = 2;
                    bleScanViewModel.isScanning.set(true);
                    ArrayList<ScanFilter> scanFilters = bleScanViewModel.createScanFilters();
                    ScanSettings highPrioritySettings = bleScanViewModel.createScanSettings(ScanSettings.SCAN_MODE_LOW_LATENCY);
                    Intrinsics.d(highPrioritySettings, "getHighPrioritySettings(…gs.SCAN_MODE_LOW_LATENCY)");
                    bleScanViewModel.startScan(scanFilters, highPrioritySettings);
                }
            }
            break;
            case 2: {
                BleScanViewModel bleScanViewModel = searchResultActivityBinding.viewModel;
                if (bleScanViewModel != null) {
                    bleScanViewModel.stopSearch();
                }
            }
            break;
        }

    }
}
