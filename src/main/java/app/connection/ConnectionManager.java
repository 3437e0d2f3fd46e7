/*
 * Declares one operation: an implementation stores the name and address of the device to connect
 * to automatically.
 */
package app.connection;

/**
 * Keeps the device the Bluetooth service connects to on its own (name and address), as offered
 * by the service; AutoConnectFragment stores a device through it.
 */
public interface ConnectionManager {
    void saveAutoConnectDevice(String name, String address);
}
