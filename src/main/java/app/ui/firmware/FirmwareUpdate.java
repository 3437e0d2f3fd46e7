/*
 * Holds the state of a firmware update for one named device: its device type, a first-in first-out
 * queue of files still to send, and an observable current step that starts at
 * UPDATE_STEP_0_NOT_NEED.
 */
package app.ui.firmware;

import androidx.databinding.ObservableField;

import java.util.ArrayDeque;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirmwareUpdate {

    public final String deviceName;
    public final DeviceType deviceType;
    public final ArrayDeque<FileContainer> pendingFiles = new ArrayDeque<>();
    public int counter;
    public FileContainer currentFile;
    public ObservableField<UpdateStep> state;

    public FirmwareUpdate(String deviceName) {
        Intrinsics.checkParameterIsNotNull(deviceName, "deviceName");
        this.deviceName = deviceName;
        // Case-sensitive prefix test, so "NEVA-12" also counts as a measuring node and "neva-1"
        // does not.
        this.deviceType = StringsKt.startsWith(deviceName, "NEVA-1", false) ? DeviceType.MEASURING_NODE : DeviceType.MEASURING_CARD;
        this.state = new ObservableField<>(UpdateStep.UPDATE_STEP_0_NOT_NEED);
    }

    public final void addFiles(FileContainer... fileContainers) {
        Intrinsics.checkParameterIsNotNull(fileContainers, "fileContainers");
        ArrayDeque<FileContainer> arrayDeque = pendingFiles;
        Intrinsics.checkParameterIsNotNull(arrayDeque, "$this$addAll");
        Intrinsics.checkParameterIsNotNull(fileContainers, "elements");
        // Files are appended in argument order after any already queued.
        arrayDeque.addAll(ArraysKt.asList(fileContainers));
    }
}
