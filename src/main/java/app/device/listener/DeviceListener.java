/*
 * Connection-state callbacks chosen by the 3002 code in MessageDispatcher.dispatchCommand.
 */
package app.device.listener;

public interface DeviceListener {
    void onConnecting(String deviceName);

    void onDisconnected(String deviceName);

    void onConnected(String deviceName);
}
