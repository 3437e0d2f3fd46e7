package app.calibration.bridge;

import app.device.service.IntegrationService;

import device.command.CommandSender;

/**
 * Device connection: exposes the command sender and a way to disconnect.
 */
public interface DeviceLink {
    CommandSender getSettings();

    void disconnect();

    /** The client of the Bluetooth service app: the command sender is that client. */
    default IntegrationService getService() {
        return getSettings();
    }
}
