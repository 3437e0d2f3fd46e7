package app.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import app.core.UtilsKt;
import app.device.integration.Integration;
import app.device.listener.DeviceListener;
import app.device.service.IntegrationService;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * This class is responsible for establishing a connection and disconnection with the bluetooth
 * service; it extends the [IntegrationService]
 */
public class BluetoothIntegrationService extends IntegrationService {

    /**
     * asks the service to authenticate the selected device
     */
    public void selectDevice(String deviceName, String deviceAddress) {

        if (service != null) {
            try {
                service.authenticate(deviceName, deviceAddress);
            } catch (RemoteException e) {
                Log.d("PeripheryServiceLibrary", "authenticate " + e);
            }
        }
    }

    /**
     * this method returns the paired devices of the service, or an empty list.
     */
    public List<BluetoothDevice> getDevices() {

        List devices;

        if (service != null) {

            List paired = null;
            try {
                paired = service.getPairedDevices();
            } catch (RemoteException e) {
                Log.d("PeripheryServiceLibrary", "getPairedDevices " + e);
            }
            // A null result from the service becomes an empty list, so callers never receive null
            // here.
            if (paired == null) {
                paired = EmptyList.INSTANCE;
            }
            devices = paired;
        } else {
            devices = EmptyList.INSTANCE;
        }

        return devices;
    }

    /**
     * this method binds to the bluetooth service, dropping an existing connection first.
     */
    public void connect(Context context) {

        // While connected, the old binding is released first, so the same connection object is not
        // bound twice.
        if (connected) {
            disconnect(context);
        }


        Intent intent = new Intent()
            .setComponent(new ComponentName("com.zendezo.bluetoothlowenergyservice",
                "com.zendezo.integrationservicenew.IntegrationServiceImpl"));

        // BIND_AUTO_CREATE starts the service if needed. connected and service are set later in
        // onServiceConnected, not here.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * this method disconnects from the service.
     */
    public void disconnect(Context context) {

        BluetoothDevice bond;


        // Nothing happens unless a connection was reported, and in that case the integrations are
        // kept.
        if (connected) {

            if (service != null) {

                // Before unbinding, every integration's listener gets onDisconnected once per
                // paired device. For example, 2 paired devices and 3 integrations give 6 calls.
                for (BluetoothDevice pair : getDevices()) {

                    for (Integration integration : integrations) {

                        DeviceListener devices = integration.getListener();

                        bond = pair;
                        String str = bond.getName();
                        devices.onDisconnected(str);

                    }
                }

            }

            // The list is cleared before unbinding, so integrations must be added again after the
            // next connect.
            integrations.clear();

            try {
                context.unbindService(connection);
            } catch (Exception e) {
                connected = false;

            }
            // unbindService does not call onServiceDisconnected, so the link is cleared here.
            connected = false;
            service = null;

        }

    }

    /**
     * this method adds a new [Integration]
     */
    public void addIntegration(Integration<?> integration) {

        integrations.add(integration);
    }

    public void sendDeviceName(String deviceName) {

        // The payload is fixed and built from a constant hex string. Nothing from deviceName goes
        // into the bytes.
        byte[] data = UtilsKt.toFixedByteArray(UtilsKt.hexToBytes("DDCCBBAA"));
        sendData(deviceName, data);
    }

    /**
     * this method removes an [Integration]
     */
    public void removeIntegration(Integration<?> integration) {

        // Removes only the first matching entry, so an integration added twice stays in the list
        // once.
        integrations.remove(integration);
    }

}
