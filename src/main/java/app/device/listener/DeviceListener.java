package app.device.listener;

/**
 * Receives device events, each keyed by one string taken from the message.
 */
public interface DeviceListener {
    void onDeviceAdded(String address);

    void onDeviceFound(String address);

    void onDeviceRemoved(String address);
}
