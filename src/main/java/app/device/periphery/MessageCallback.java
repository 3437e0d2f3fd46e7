package app.device.periphery;

import java.util.HashMap;

import app.device.listener.DeviceListener;

/**
 * Receives the parsed results of MessageDispatcher in addition to the inherited device events.
 */
public interface MessageCallback extends DeviceListener {
    void onBatch(HashMap<String, String> msgBatch);

    void onDeviceEvent(String deviceName, String event);

    void onIntReading(String deviceName, int reading);

    void onReading(String deviceName, double reading);
}
