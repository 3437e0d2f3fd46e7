/*
 * Implements DeviceLink by holding one CommandSender created with the object, so getSettings
 * returns the same sender on every call, and disconnect passes the application context to that
 * sender.
 */
package app.main.link;

import app.calibration.bridge.DeviceLink;
import app.core.AppComponent;

import device.command.CommandSender;

/**
 * The link to the Bluetooth service app: one command sender for the whole application, bound and
 * unbound with the application context.
 */
public final class AppIntegration implements DeviceLink {
    public final AppComponent app;
    public final CommandSender settings = new CommandSender(null);

    public AppIntegration(AppComponent app) {
        this.app = app;
    }

    @Override
    public CommandSender getSettings() {
        return settings;
    }

    @Override
    public void disconnect() {
        settings.disconnect(app.getApplicationContext());
    }
}
