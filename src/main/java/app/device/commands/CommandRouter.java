/*
 * Routes device messages to a CommandCallback. The inherited MessageDispatcher handling runs
 * first, then the router checks keys for version, file-size and file-status messages and passes
 * the device name under 3001 to the matching callback. The superclass's early returns end only its
 * own method, so one message can fire both a dispatcher callback and a router callback. Within the
 * router the first matching check returns, so at most one router branch runs.
 */
package app.device.commands;

import app.device.listener.DeviceListener;
import app.device.periphery.MessageCallback;
import app.device.periphery.MessageDispatcher;
import device.message.DeviceMessage;

import java.util.Objects;

/**
 * T keeps the callback's concrete type, so code holding the router reaches CommandCallback methods
 * through target without a cast.
 */
public final class CommandRouter<T extends CommandCallback> extends MessageDispatcher {

    /**
     * This is the same object the superclass keeps as its observer, so every dispatcher and router
     * call lands on one callback.
     */
    public final T target;

    public CommandRouter(T responseObserver) {
        super(responseObserver);
        target = responseObserver;
    }

    @Override
    public DeviceListener getListener() {
        return target;
    }

    @Override
    public void handleMessage(DeviceMessage peripheryDeviceMessage) {
        // Runs the command, batch, temperature, progress and power handling before the checks
        // below.
        super.handleMessage(peripheryDeviceMessage);

        // Both keys 4002 and 4003 must be present. The firmware and script versions are then
        // reported for the device named by the value under 3001.
        boolean isDeviceMessage = peripheryDeviceMessage.hasAttribute(String.valueOf(4002L))
            && peripheryDeviceMessage.hasAttribute(String.valueOf(4003L));
        if (isDeviceMessage) {
            target.onProshivkaResponse(peripheryDeviceMessage.findValue(String.valueOf(3001L)),
                peripheryDeviceMessage.findValue(String.valueOf(4002L)));
            target.onScriptResponse(peripheryDeviceMessage.findValue(String.valueOf(3001L)),
                peripheryDeviceMessage.findValue(String.valueOf(4003L)));
            return;
        }

        // This is checked only after the pair test above, so a message that also carries 4002 and
        // 4003 never reaches onFileSizeResponse.
        if (peripheryDeviceMessage.hasAttribute(String.valueOf(4004L))) {
            target.onFileSizeResponse(peripheryDeviceMessage.findValue(String.valueOf(3001L)),
                peripheryDeviceMessage.findValue(String.valueOf(4004L)));
            return;
        }

        // The status under 4005 is compared as a string, and Objects.equals gives false for a
        // missing value. The five tested values differ, so at most one matches; for example "4008"
        // reaches onWriteFileError.
        boolean isDeviceConnectedMessage = peripheryDeviceMessage.hasAttribute(String.valueOf(4005L))
            && Objects.equals(peripheryDeviceMessage.findValue(String.valueOf(4005L)),
            String.valueOf(4006L));
        if (isDeviceConnectedMessage) {
            target.onReadyToWriteFile(peripheryDeviceMessage.findValue(String.valueOf(3001L)));
            return;
        }

        boolean isDeviceDisconnected = peripheryDeviceMessage.hasAttribute(String.valueOf(4005L))
            && Objects.equals(peripheryDeviceMessage.findValue(String.valueOf(4005L)),
            String.valueOf(4007L));
        if (isDeviceDisconnected) {
            target.onWriteFileComplete(peripheryDeviceMessage.findValue(String.valueOf(3001L)));
            return;
        }

        boolean isDeviceNetworkDeviceLost = peripheryDeviceMessage.hasAttribute(String.valueOf(4005L))
            && Objects.equals(peripheryDeviceMessage.findValue(String.valueOf(4005L)),
            String.valueOf(4008L));
        if (isDeviceNetworkDeviceLost) {
            target.onWriteFileError(peripheryDeviceMessage.findValue(String.valueOf(3001L)));
            return;
        }

        boolean isDeviceNetworkDeviceRestart = peripheryDeviceMessage.hasAttribute(String.valueOf(4005L))
            && Objects.equals(peripheryDeviceMessage.findValue(String.valueOf(4005L)),
            String.valueOf(4111L));
        if (isDeviceNetworkDeviceRestart) {
            target.onFileOld(peripheryDeviceMessage.findValue(String.valueOf(3001L)));
            return;
        }

        boolean isDeviceNetworkDeviceRestart2 = peripheryDeviceMessage.hasAttribute(String.valueOf(4005L))
            && Objects.equals(peripheryDeviceMessage.findValue(String.valueOf(4005L)),
            String.valueOf(4110L));
        // This is the last check, so an unmatched 4005 value calls nothing here.
        if (isDeviceNetworkDeviceRestart2) {
            target.onFileRelevant(peripheryDeviceMessage.findValue(String.valueOf(3001L)));
        }
    }

    /**
     * Its getListener delegates to getObserver, so this override makes both return target.
     */
    @Override
    public MessageCallback getObserver() {
        return target;
    }

}
