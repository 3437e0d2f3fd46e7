/*
 * Forwards a command string for a named device to the integration service held by the
 * BluetoothIntegrationService base, which queues it through pushCommandQueue.
 */
package device.command;

import android.annotation.SuppressLint;
import android.os.RemoteException;
import android.util.Log;

import app.device.bluetooth.BluetoothIntegrationService;
import app.ipc.IntegrationService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("MissingPermission")
public final class CommandSender extends BluetoothIntegrationService {
    public CommandSender(DefaultConstructorMarker marker) {
    }

    public void sendCommand(String deviceName, String hexString) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(hexString, "hexString");
        Intrinsics.checkNotNullParameter(hexString, "command");
        IntegrationService service = this.service;
        // If no service is bound, the command is dropped without notice. A RemoteException from
        // the call is only logged at debug level, so the caller gets no failure signal.
        if (service != null) {
            try {
                service.pushCommandQueue(deviceName, hexString);
            } catch (RemoteException e) {
                Log.d("PeripheryServiceLibrary", "pushCommandQueue " + e);
            }
        }
    }
}
