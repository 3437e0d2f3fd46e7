/*
 * Pairs a listener type with a handler for incoming device messages.
 */
package app.device.integration;

import app.device.listener.DeviceListener;
import device.message.DeviceMessage;

public interface Integration<T extends DeviceListener> {
    T getListener();

    void handleMessage(DeviceMessage peripheryDeviceMessage);
}
