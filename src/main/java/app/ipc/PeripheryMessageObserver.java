/*
 * Receiving side of a binder callback. A Stub subclass is registered with the integration service,
 * and each incoming transaction with code 1 carries an optional DeviceMessage. That message is
 * handed to every Integration in the owning ConnectionCallback's list, in list order. Other codes
 * go to Binder's default handling, apart from the descriptor query.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.device.integration.Integration;
import app.device.service.ConnectionCallback;

import device.message.DeviceMessage;

public interface PeripheryMessageObserver extends IInterface {

    public static abstract class Stub extends Binder implements PeripheryMessageObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, the descriptor query, and the reply
                // is this interface's name.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.zendezo.integrationservicenew.PeripheryMessageObserver");
                return true;
            }
            data.enforceInterface("com.zendezo.integrationservicenew.PeripheryMessageObserver");
            // A leading int of 0 marks a null message; nonzero means a parcelled DeviceMessage
            // follows.
            DeviceMessage message = data.readInt() != 0 ? (DeviceMessage) DeviceMessage.CREATOR.createFromParcel(data) : null;
            // This cast needs every Stub instance to be a ConnectionCallback; any other subclass
            // throws ClassCastException here on code 1.
            ConnectionCallback callback = (ConnectionCallback) this;
            // A null message is dropped without notifying any integration.
            if (message != null) {
                for (Integration listener : callback.owner.integrations) {
                    listener.handleMessage(message);
                }
            }
            // No reply data is written, so the caller receives nothing back for code 1.
            return true;
        }

        public Stub() {
            // attachInterface lets queryLocalInterface return this object for the same descriptor
            // within this process.
            attachInterface(this, "com.zendezo.integrationservicenew.PeripheryMessageObserver");
        }
    }
}
