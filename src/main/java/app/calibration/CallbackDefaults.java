/*
 * Static relays that hand each device event to a log function in UtilsKt and keep no state. The
 * private constructor keeps the class from being instantiated, so each call stands alone and may
 * come in any order.
 */
package app.calibration;

import java.util.HashMap;

import app.core.UtilsKt;
import app.device.periphery.MessageCallback;

/**
 * What a MessageCallback does with an event it does not handle (its interface's default bodies),
 * for an implementor that overrides the event and still logs it: each hands on to UtilsKt's log.
 */
public final class CallbackDefaults {
    private CallbackDefaults() {
    }

    /**
     * The three connection relays pass the callback itself along with the device name, while the
     * response relays hand over only the name and the value.
     */
    public static void onConnecting(MessageCallback callback, String deviceName) {
        UtilsKt.logConnecting(callback, deviceName);
    }

    public static void onDisconnected(MessageCallback callback, String deviceName) {
        UtilsKt.logDisconnected(callback, deviceName);
    }

    public static void onConnected(MessageCallback callback, String deviceName) {
        UtilsKt.logConnected(callback, deviceName);
    }

    /** onTemperatureResponse's log */
    public static void onTestResponse(String deviceName, String value) {
        UtilsKt.logTemperatureResponse(deviceName, value);
    }

    /** onProgressResponse's log */
    public static void onCheckResponse(String deviceName, double value) {
        UtilsKt.logProgressResponse(deviceName, value);
    }

    /**
     * This relay takes no device name; the whole map is handed to the log.
     */
    public static void onDataResponse(HashMap<String, String> data) {
        UtilsKt.logDataResponse(data);
    }

    public static void onPowerResponse(String deviceName, int value) {
        UtilsKt.logPowerResponse(deviceName, value);
    }
}
