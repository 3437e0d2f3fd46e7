/*
 * Default handlers for what MessageDispatcher produces: onDataResponse gets the converted batch
 * map, onTemperatureResponse the 4101 value, onPowerResponse the integer from 3105 and
 * onProgressResponse the whole-number part of 3007. The connection events come from the 3002 code.
 * CommandCallback overrides all seven methods to forward them under other names.
 */
package app.device.periphery;

import java.util.HashMap;

import app.core.UtilsKt;
import app.device.listener.DeviceListener;

/**
 * Receives the parsed results of MessageDispatcher in addition to the inherited device events.
 * Every method only logs unless the implementer overrides it.
 */
public interface MessageCallback extends DeviceListener {
    default void onDataResponse(HashMap<String, String> data) {
        UtilsKt.logDataResponse(data);
    }

    default void onTemperatureResponse(String deviceName, String value) {
        UtilsKt.logTemperatureResponse(deviceName, value);
    }

    default void onPowerResponse(String deviceName, int value) {
        UtilsKt.logPowerResponse(deviceName, value);
    }

    default void onProgressResponse(String deviceName, double value) {
        UtilsKt.logProgressResponse(deviceName, value);
    }

    @Override
    default void onConnecting(String deviceName) {
        // The connection defaults pass this along, so the logger receives the callback object
        // itself.
        UtilsKt.logConnecting(this, deviceName);
    }

    @Override
    default void onDisconnected(String deviceName) {
        UtilsKt.logDisconnected(this, deviceName);
    }

    @Override
    default void onConnected(String deviceName) {
        UtilsKt.logConnected(this, deviceName);
    }
}
