package app.ui.viewmodel;

import app.calibration.bridge.DeviceLink;

import app.firmware.DeviceRecord;
import app.firmware.DeviceVersion;
import app.firmware.Place;
import app.firmware.ServiceInfo;

import coroutines.core.g0;
import coroutines.core.x;

import h.k.k_2;
import h.k.l_2;

import h.n.ViewModel;

import j.b.a.b;

import k.q.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the device link, a main and an io scope, and the holders a scan screen reads: loading
 * flag, responses, results, records, places and versions.
 */
public final class ScanViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public final x mainScope;
    @NotNull
    public final x ioScope;
    @NotNull
    public final k_2 loadingState;
    @NotNull
    public final l_2<Object> responses;
    @NotNull
    public final l_2<ServiceInfo> scanResults;
    @NotNull
    public final l_2<DeviceRecord> deviceRecords;
    @NotNull
    public final l_2<DeviceRecord> selectedRecords;
    @NotNull
    public final l_2<Place> places;
    @NotNull
    public final l_2<DeviceVersion> versions;
    @NotNull
    public final l_2<DeviceVersion> versionHistory;

    @Override
    public void onCleared() {
    }

    public ScanViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        super();
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
        // Both scopes are built per instance in the constructor, so no two view models share one.
        this.mainScope = b.a(g0.b_3);
        // Fully qualified because k_2 in this file already names the loading-state type from h.k.
        this.ioScope = b.a(f.a.a.k_2.b_3);
        // Loading starts false; every other holder starts empty.
        this.loadingState = new k_2(false);
        this.responses = new l_2<>();
        this.scanResults = new l_2<>();
        this.deviceRecords = new l_2<>();
        this.selectedRecords = new l_2<>();
        this.places = new l_2<>();
        this.versions = new l_2<>();
        this.versionHistory = new l_2<>();
    }

}
