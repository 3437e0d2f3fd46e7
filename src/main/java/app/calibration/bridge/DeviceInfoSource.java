/*
 * Declares getters for a device id and timestamp, a timestamp setter and an id check.
 */
package app.calibration.bridge;

public interface DeviceInfoSource {

    String getDeviceId();
    long getTimestamp();
    boolean isAllowed(String deviceId);
    void setTimestamp(long timestamp);
}
