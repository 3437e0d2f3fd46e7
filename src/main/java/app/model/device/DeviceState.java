/*
 * Four states with no attached data; UNKNOWN is last, at ordinal 3.
 */
package app.model.device;

public enum DeviceState {
    GOOD,
    NORMAL,
    BAD,
    UNKNOWN
}
