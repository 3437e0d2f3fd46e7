/*
 * Callback handed the Bluetooth devices that were chosen, as varargs.
 */
package app.connect;

import android.bluetooth.BluetoothDevice;

public interface OnChoiceDeviceToConnectListener {

    void onDevicesChosen(BluetoothDevice... devices);

}
