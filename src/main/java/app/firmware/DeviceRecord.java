/*
 * Mutable holder of a device code, name and timestamp; fields start as null and zero until callers
 * assign them.
 */
package app.firmware;

public final class DeviceRecord {
    public String deviceCode;
    public String deviceName;
    public long timestamp;

    public DeviceRecord() {
    }
}
