package app.calibration.bridge;

import device.command.CommandSender;

/**
 * Device connection: exposes the command sender and a way to disconnect.
 */
public interface DeviceLink {
    CommandSender getSettings();

    void disconnect();
}
