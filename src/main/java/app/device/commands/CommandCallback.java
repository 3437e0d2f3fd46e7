package app.device.commands;

import java.util.HashMap;

import app.core.UtilsKt;
import app.device.periphery.MessageCallback;

/**
 * Receives the calls made by CommandRouter. The first argument is always the message value under
 * key 3001. Every method only logs unless the implementer overrides it.
 *
 * The listeners of the write cards (app.connect.cards) and of the code-info cards (app.ui.cardpager)
 * override the same callbacks under other names (pairDevice, setDeviceLabel, onDeviceAdded, ...);
 * each callback hands on to its other name, whose default logs.
 */
public interface CommandCallback extends MessageCallback {
    default void onFileRelevant(String deviceName) {
        disconnectDevice(deviceName);
    }

    default void onReadyToWriteFile(String deviceName) {
        onDeviceConnected(deviceName);
    }

    default void onWriteFileError(String deviceName) {
        onDeviceLost(deviceName);
    }

    default void onFileSizeResponse(String deviceName, String value) {
        pairDevice(deviceName, value);
    }

    default void onProshivkaResponse(String deviceName, String value) {
        setDeviceLabel(deviceName, value);
    }

    default void onScriptResponse(String deviceName, String value) {
        setDeviceValue(deviceName, value);
    }

    default void onWriteFileComplete(String deviceName) {
        startScan(deviceName);
    }

    default void onFileOld(String deviceName) {
        stopScan(deviceName);
    }

    @Override
    default void onConnecting(String deviceName) {
        onDeviceAdded(deviceName);
    }

    @Override
    default void onDisconnected(String deviceName) {
        onDeviceFound(deviceName);
    }

    @Override
    default void onConnected(String deviceName) {
        onDeviceRemoved(deviceName);
    }

    @Override
    default void onDataResponse(HashMap<String, String> data) {
        onBatch(data);
    }

    @Override
    default void onTemperatureResponse(String deviceName, String value) {
        onDeviceEvent(deviceName, value);
    }

    @Override
    default void onPowerResponse(String deviceName, int value) {
        onIntReading(deviceName, value);
    }

    @Override
    default void onProgressResponse(String deviceName, double value) {
        onReading(deviceName, value);
    }

    /** File relevant (4110). */
    default void disconnectDevice(String deviceName) {
        UtilsKt.logFileRelevant(deviceName);
    }

    /** Ready to write a file (4006). */
    default void onDeviceConnected(String deviceName) {
        UtilsKt.logReadyToWriteFile(deviceName);
    }

    /** File write error (4008). */
    default void onDeviceLost(String deviceName) {
        UtilsKt.logWriteFileError(deviceName);
    }

    /** File size (4004). */
    default void pairDevice(String deviceName, String value) {
        UtilsKt.logFileSizeResponse(deviceName, value);
    }

    /** Module firmware version (4002). */
    default void setDeviceLabel(String deviceName, String value) {
        UtilsKt.logProshivkaResponse(deviceName, value);
    }

    /** Script version (4003). */
    default void setDeviceValue(String deviceName, String value) {
        UtilsKt.logScriptResponse(deviceName, value);
    }

    /** File written (4007). */
    default void startScan(String deviceName) {
        UtilsKt.logWriteFileComplete(deviceName);
    }

    /** File old (4111). */
    default void stopScan(String deviceName) {
        UtilsKt.logFileOld(deviceName);
    }

    /** Connecting (3002 "1"). */
    default void onDeviceAdded(String deviceName) {
        UtilsKt.onConnecting(this, deviceName);
    }

    /** Disconnected (3002 "0"). */
    default void onDeviceFound(String deviceName) {
        UtilsKt.onDisconnected(this, deviceName);
    }

    /** Connected (3002 "2"). */
    default void onDeviceRemoved(String deviceName) {
        UtilsKt.onConnected(this, deviceName);
    }

    default void onBatch(HashMap<String, String> data) {
        UtilsKt.onDataResponse(this, data);
    }

    /** Temperature (4001/4101). */
    default void onDeviceEvent(String deviceName, String value) {
        UtilsKt.onTemperatureResponse(this, deviceName, value);
    }

    /** Power (3005/3105). */
    default void onIntReading(String deviceName, int value) {
        UtilsKt.onPowerResponse(this, deviceName, value);
    }

    /** Progress (3007). */
    default void onReading(String deviceName, double value) {
        UtilsKt.onProgressResponse(this, deviceName, value);
    }
}
