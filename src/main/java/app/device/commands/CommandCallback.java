package app.device.commands;

import java.util.HashMap;

import app.core.UtilsKt;
import app.device.periphery.MessageCallback;

/**
 * Receives the calls made by CommandRouter. The first argument is always the message value under
 * key 3001. Every method only logs unless the implementer overrides it.
 */
public interface CommandCallback extends MessageCallback {
    default void onFileRelevant(String deviceName) {
        UtilsKt.logFileRelevant(deviceName);
    }

    default void onReadyToWriteFile(String deviceName) {
        UtilsKt.logReadyToWriteFile(deviceName);
    }

    default void onWriteFileError(String deviceName) {
        UtilsKt.logWriteFileError(deviceName);
    }

    default void onFileSizeResponse(String deviceName, String value) {
        UtilsKt.logFileSizeResponse(deviceName, value);
    }

    default void onProshivkaResponse(String deviceName, String value) {
        UtilsKt.logProshivkaResponse(deviceName, value);
    }

    default void onScriptResponse(String deviceName, String value) {
        UtilsKt.logScriptResponse(deviceName, value);
    }

    default void onWriteFileComplete(String deviceName) {
        UtilsKt.logWriteFileComplete(deviceName);
    }

    default void onFileOld(String deviceName) {
        UtilsKt.logFileOld(deviceName);
    }

    @Override
    default void onConnecting(String deviceName) {
        UtilsKt.onConnecting(this, deviceName);
    }

    @Override
    default void onDisconnected(String deviceName) {
        UtilsKt.onDisconnected(this, deviceName);
    }

    @Override
    default void onConnected(String deviceName) {
        UtilsKt.onConnected(this, deviceName);
    }

    @Override
    default void onDataResponse(HashMap<String, String> data) {
        UtilsKt.onDataResponse(this, data);
    }

    @Override
    default void onTemperatureResponse(String deviceName, String value) {
        UtilsKt.onTemperatureResponse(this, deviceName, value);
    }

    @Override
    default void onPowerResponse(String deviceName, int value) {
        UtilsKt.onPowerResponse(this, deviceName, value);
    }

    @Override
    default void onProgressResponse(String deviceName, double value) {
        UtilsKt.onProgressResponse(this, deviceName, value);
    }
}
