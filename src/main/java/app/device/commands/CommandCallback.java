package app.device.commands;

import app.device.periphery.MessageCallback;

/**
 * Receives the calls made by CommandRouter. The first argument is always the message value under
 * key 3001.
 */
public interface CommandCallback extends MessageCallback {
    void disconnectDevice(String deviceName);

    void onDeviceConnected(String deviceAddress);

    void onDeviceLost(String deviceAddress);

    void pairDevice(String deviceAddress, String deviceName);

    void setDeviceLabel(String deviceAddress, String label);

    void setDeviceValue(String deviceAddress, String deviceName);

    void startScan(String deviceAddress);

    void stopScan(String deviceAddress);
}
