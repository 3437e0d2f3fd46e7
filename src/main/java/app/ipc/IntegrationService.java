/*
 * Client side of a binder interface to an integration service for Bluetooth devices: it pushes
 * commands, sends raw bytes, disconnects, lists paired devices, handles login data and registers a
 * PeripheryMessageObserver. Callers get an implementation from Stub.asInterface, which returns
 * either the in-process object or a Proxy. The Proxy writes each call into a Parcel under the
 * shared interface descriptor and transacts with the remote binder. Calls that return a value are
 * synchronous and read the reply, rethrowing any remote exception. The void calls are one-way, so
 * they return at once and report nothing back.
 */
package app.ipc;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Each method can throw RemoteException when the binder call itself fails, for example when the
 * remote process has died.
 */
public interface IntegrationService extends IInterface {
    void pushCommandQueue(String deviceName, String hexString) throws RemoteException;

    void storeCredentials(String login, String password) throws RemoteException;

    String getToken() throws RemoteException;

    void registerObserver(PeripheryMessageObserver observer) throws RemoteException;

    void sendData(String address, byte[] data) throws RemoteException;

    void disconnect(String address) throws RemoteException;

    List<BluetoothDevice> getPairedDevices() throws RemoteException;

    boolean authenticate(String login, String password) throws RemoteException;

    /**
     * Proxy transaction codes: pushCommandQueue 1, getToken 2, authenticate 3, disconnect 4,
     * getPairedDevices 5, storeCredentials 6, sendData 7, registerObserver 8. The remote side must
     * use the same numbers.
     */
    public static abstract class Stub extends Binder implements IntegrationService {
        public static final int RESULT_OK;

        /**
         * The local object when the service runs in this process, otherwise a Proxy for the binder.
         */
        public static IntegrationService asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy, so callers have to check the result.
            if (binder == null) {
                return null;
            }
            // Non-null only when a binder created in this process registered this descriptor;
            // calls then go straight to that object with no Parcel marshalling.
            IInterface local = binder.queryLocalInterface("com.zendezo.integrationservicenew.IntegrationService");
            if (local instanceof IntegrationService) {
                return (IntegrationService) local;
            }
            // A new Proxy is built on each call; none is cached.
            return new Proxy(binder);
        }

        /**
         * Every call writes the interface token first, so the remote side can check the
         * descriptor, and then the arguments in parameter order; the remote side must read them in
         * that same order.
         */
        public static class Proxy implements IntegrationService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void pushCommandQueue(String deviceName, String hexString) throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so neither may be
                // used after the method returns.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    data.writeString(deviceName);
                    data.writeString(hexString);
                    // One-way like sendData: the device answers through the observer.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean authenticate(String login, String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                // A reply Parcel is needed because this is a two-way call: the reply holds an
                // exception header and then the int result.
                Parcel reply = Parcel.obtain();
                try {
                    boolean result = false;
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    data.writeString(login);
                    data.writeString(password);
                    // Flag 0 makes transact block the calling thread until the remote method has
                    // returned.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int ignored = Stub.RESULT_OK;
                    }
                    // Throws here if the remote side reported an exception, before any result is
                    // read.
                    reply.readException();
                    // The boolean travels as an int: a reply of 1 gives true and 0 gives false,
                    // and any nonzero value counts as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disconnect(String address) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    data.writeString(address);
                    // Flag 1 is IBinder.FLAG_ONEWAY, the constant pushCommandQueue names; no reply
                    // Parcel is passed, so nothing comes back.
                    if (!this.remote.transact(4, data, null, 1)) {
                        int ignored = Stub.RESULT_OK;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public List<BluetoothDevice> getPairedDevices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    // Synchronous, like authenticate and getToken: the list is read only after the
                    // remote has written it.
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int ignored = Stub.RESULT_OK;
                    }
                    reply.readException();
                    // Each BluetoothDevice is rebuilt through its CREATOR; a negative length
                    // written by the remote gives null instead of a list.
                    return reply.createTypedArrayList(BluetoothDevice.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerObserver(PeripheryMessageObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    // A null observer is sent as a null binder. Otherwise the observer's binder is
                    // sent, and the remote side calls it back with transaction code 1, which
                    // PeripheryMessageObserver.Stub handles.
                    data.writeStrongBinder(observer != null ? observer.asBinder() : null);
                    if (!this.remote.transact(8, data, null, 1)) {
                        int ignored = Stub.RESULT_OK;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void sendData(String address, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    data.writeString(address);
                    // writeByteArray writes the length before the bytes, and a null array is
                    // written as length -1.
                    data.writeByteArray(bytes);
                    if (!this.remote.transact(7, data, null, 1)) {
                        int ignored = Stub.RESULT_OK;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void storeCredentials(String login, String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    data.writeString(login);
                    data.writeString(password);
                    // One-way, so this returns before the remote has stored anything, and no
                    // success or failure comes back.
                    if (!this.remote.transact(6, data, null, 1)) {
                        int ignored = Stub.RESULT_OK;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zendezo.integrationservicenew.IntegrationService");
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int ignored = Stub.RESULT_OK;
                    }
                    reply.readException();
                    // Null if the remote side wrote a null string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        static {
            RESULT_OK = 0;
        }
    }
}
