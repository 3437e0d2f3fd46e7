/*
 * ViewModel holding the DeviceLink, two coroutine scopes, and observable fields for loading state,
 * responses, scan results, device records, a selected record, places, versions and version
 * history. Every observable starts empty and loadingState starts false, so bound views show
 * nothing until other code sets values.
 */
package app.ui.viewmodel;

import app.calibration.bridge.DeviceLink;

import app.firmware.DeviceRecord;
import app.firmware.DeviceVersion;
import app.firmware.Place;
import app.firmware.ServiceInfo;

import coroutines.core.g0;
import kotlinx.coroutines.CoroutineScope;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.lifecycle.ViewModel;

import j.b.a.b;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScanViewModel extends ViewModel {
    @NotNull
    public final DeviceLink peripheryIntegrationContainer;
    @NotNull
    public final CoroutineScope mainScope;
    @NotNull
    public final CoroutineScope ioScope;
    @NotNull
    public final ObservableBoolean loadingState;
    @NotNull
    public final ObservableField<Object> responses;
    @NotNull
    public final ObservableField<ServiceInfo> scanResults;
    @NotNull
    public final ObservableField<DeviceRecord> deviceRecords;
    @NotNull
    public final ObservableField<DeviceRecord> selectedRecords;
    @NotNull
    public final ObservableField<Place> places;
    @NotNull
    public final ObservableField<DeviceVersion> versions;
    @NotNull
    public final ObservableField<DeviceVersion> versionHistory;

    @Override
    public void onCleared() {
    }

    public ScanViewModel(@NotNull DeviceLink peripheryIntegrationContainer) {
        super();
        Intrinsics.checkNotNullParameter(peripheryIntegrationContainer, "peripheryIntegrationContainer");
        this.peripheryIntegrationContainer = peripheryIntegrationContainer;
        // Every scope and observable is created here, and because the fields are final they are
        // never reassigned, so bindings can keep references to them for the view model's whole
        // life.
        this.mainScope = b.a(g0.b_3);
        this.ioScope = b.a(f.a.a.k_2.b_3);
        this.loadingState = new ObservableBoolean(false);
        this.responses = new ObservableField<>();
        this.scanResults = new ObservableField<>();
        // deviceRecords and selectedRecords share the DeviceRecord type but are separate fields,
        // so setting one does not notify observers of the other.
        this.deviceRecords = new ObservableField<>();
        this.selectedRecords = new ObservableField<>();
        this.places = new ObservableField<>();
        this.versions = new ObservableField<>();
        this.versionHistory = new ObservableField<>();
    }

}
