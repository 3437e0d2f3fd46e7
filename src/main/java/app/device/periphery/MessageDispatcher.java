/*
 * Decodes a DeviceMessage by the attribute keys it holds and forwards the result to one
 * MessageCallback. handleMessage first reports a 3002 connection code through dispatchCommand,
 * then takes one of two paths: with both 3005 and 3105 present it reports a power reading;
 * otherwise it tries, in order, a data batch, a temperature pair and a progress reading, stopping
 * at the first that applies. Callbacks are reached through getObserver, so a subclass overriding
 * it redirects every callback.
 */
package app.device.periphery;

import android.util.Log;

import java.util.HashMap;

import app.device.integration.Integration;
import app.device.listener.DeviceListener;
import device.message.DeviceMessage;
import integration.codes.AttrCode;
import integration.codes.IntegrationConverter;
import kotlin.text.StringsKt;

public class MessageDispatcher implements Integration {

    public final DeviceListener listener;
    public final MessageCallback observer;
    /**
     * One converter per dispatcher, used to turn each batch entry into map entries.
     */
    public final IntegrationConverter parser;

    public MessageDispatcher(MessageCallback responseObserver) {

        this.listener = responseObserver;
        this.observer = responseObserver;
        parser = new IntegrationConverter();
    }

    @Override
    public void handleMessage(DeviceMessage peripheryDeviceMessage) {

        // There is no return here, so a message with 3002 and reading keys reports its connection
        // state and then its readings.
        if (isCommand(peripheryDeviceMessage)) {
            dispatchCommand(peripheryDeviceMessage);
        }

        if (!(peripheryDeviceMessage.hasAttribute(String.valueOf(3005L))
            && peripheryDeviceMessage.hasAttribute(String.valueOf(3105L)))) {

            // a message carrying any known attribute code is a data batch
            boolean flag = false;
            // Any attribute whose code place appears in the message marks it as a batch; the loop
            // stops at the first hit.
            AttrCode[] codes = AttrCode.values();

            for (int index = 0; index < codes.length; ++index) {

                AttrCode code = codes[index];
                if (peripheryDeviceMessage.hasAttribute(String.valueOf(code.place))) {
                    flag = true;
                    break;
                }

            }

            if (flag) {
                Log.d("DEBUG-periphery-WI", peripheryDeviceMessage.toString());

                // The batch lives in the first nested message: its attribute names the module and
                // its own nested messages are the entries. With no nested message nothing is
                // reported.
                if (peripheryDeviceMessage.internalMessages.isEmpty()) {
                    return;
                }

                try {
                    String moduleName = peripheryDeviceMessage.internalMessages.get(0).attribute;
                    HashMap<String, String> map = new HashMap<>();

                    for (DeviceMessage message : peripheryDeviceMessage.internalMessages.get(0).internalMessages) {
                        // an incomplete entry drops the whole batch
                        if (moduleName == null || message.attribute == null || message.value == null) {
                            return;
                        }
                        // All entries merge into one map, so a key produced twice keeps the later
                        // value.
                        map.putAll(parser.convert(moduleName, message.attribute, message.value));
                    }

                    // Reached only when every entry converted. A NumberFormatException skips
                    // onDataResponse and is only logged.
                    getObserver().onDataResponse(map);
                } catch (NumberFormatException e) {
                    Log.d("PeripheryServiceLibrary", "convertDataMessage " + e);
                }

                Log.d("DEBUG-periphery-WI", peripheryDeviceMessage.toString());
                return;
            }

            // Both keys must be present, and the value reported is the one under 4101.
            if (peripheryDeviceMessage.hasAttribute(String.valueOf(4001L))
                && peripheryDeviceMessage.hasAttribute(String.valueOf(4101L))) {
                getObserver().onTemperatureResponse(peripheryDeviceMessage.findValue(String.valueOf(3001L)),
                    peripheryDeviceMessage.findValue(String.valueOf(4101L)));
                return;
            }

            if (peripheryDeviceMessage.hasAttribute(String.valueOf(3007L))) {
                String value = peripheryDeviceMessage.findValue(String.valueOf(3007L));
                double readingFloat = 0.0D;

                try {
                    // Only the part before the first dot is parsed, so "42.7" gives 42.0; an
                    // unparsable value leaves 0.0 and the callback still runs.
                    readingFloat = Double.parseDouble(StringsKt.split(value, new char[]{'.'}, false, 0).get(0));
                } catch (Exception e) {
                    // keeps the default reading
                }

                getObserver().onProgressResponse(peripheryDeviceMessage.findValue(String.valueOf(3001L)), readingFloat);
            }
            return;
        }

        MessageCallback callback = getObserver();
        String deviceName = peripheryDeviceMessage.findValue(String.valueOf(3001L));
        String value = peripheryDeviceMessage.findValue(String.valueOf(3105L));
        // The percent sign is removed before parsing, so "85%" gives 85; a value that still fails
        // to parse is reported as 0.
        String number = StringsKt.replace(value, "%", "", false);
        int reading = 0;

        try {
            reading = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            // keeps the default reading
        }

        callback.onPowerResponse(deviceName, reading);
    }

    public final void dispatchCommand(DeviceMessage peripheryDeviceMessage) {

        String deviceName = peripheryDeviceMessage.findValue(String.valueOf(3001L));

        // The 3002 code is matched as a string: "0" disconnected, "1" connecting, "2" connected.
        // Other codes are ignored.
        switch (peripheryDeviceMessage.findValue(String.valueOf(3002L))) {
            case "0":
                getListener().onDisconnected(deviceName);
                break;

            case "1":
                getListener().onConnecting(deviceName);
                break;

            case "2":
                getListener().onConnected(deviceName);
                break;

            default:
                break;
        }

    }

    /**
     * True whenever key 3002 exists, whatever its value.
     */
    public final boolean isCommand(DeviceMessage peripheryDeviceMessage) {
        return peripheryDeviceMessage.hasAttribute(String.valueOf(3002L));
    }

    @Override
    public DeviceListener getListener() {
        // This delegates to getObserver rather than the listener field, so an override of
        // getObserver, as in CommandRouter, also changes where connection events go.
        return getObserver();
    }

    public MessageCallback getObserver() {
        return observer;
    }
}
