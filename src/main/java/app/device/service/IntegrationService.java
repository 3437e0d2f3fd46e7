package app.device.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.connection.ConnectionManager;
import app.device.integration.Integration;
import app.ipc.PeripheryMessageObserver;

import java.util.ArrayList;

/**
 * This class is responsible for establishing a connection with the IntegrationService. It also
 * includes methods for the connection with the IntegrationService.
 */
@SuppressLint("MissingPermission")
public abstract class IntegrationService {

    public final ArrayList<Integration<?>> integrations = new ArrayList<>();
    /**
     * This callback is registered with the remote service each time a connection is made.
     */
    public PeripheryMessageObserver.Stub callback = new ConnectionCallback(this);
    public boolean connected;
    public app.ipc.IntegrationService service;
    /**
     * Where the service offers to keep a device for connecting on its own. The service app's
     * interface here has no such call, so nothing sets it and it stays null.
     */
    public ConnectionManager connectionManager;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {

            // connected is set even when asInterface gives null, so it does not mean service is
            // usable. The send methods check service instead.
            connected = true;
            service = app.ipc.IntegrationService.Stub.asInterface(binder);
            if (service != null) {
                try {
                    service.registerObserver(callback);
                } catch (RemoteException e) {
                    Log.d("PeripheryServiceLibrary", "registerObserver " + e);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Once service is cleared, later send calls are skipped silently by the null checks.
            service = null;
            connected = false;
        }
    };

    /**
     * Does nothing while unbound, and no error is reported to the caller.
     */
    public void sendDevice(String deviceName) {

        if (service != null) {
            try {
                service.disconnect(deviceName);
            } catch (RemoteException e) {
                Log.d("PeripheryServiceLibrary", "disconnect " + e);
            }
        }
    }

    public final void sendData(String deviceName, byte[] byteArray) {

        if (service != null) {
            try {
                service.sendData(deviceName, byteArray);
            } catch (RemoteException e) {
                Log.d("PeripheryServiceLibrary", "sendData " + e);
            }
        }
    }

}
