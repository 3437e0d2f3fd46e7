/*
 * Enumerates two sections, SERVICE and METROLOGY, with no attached data.
 */
package app.model.device;

public enum DeviceSection {
    SERVICE,
    METROLOGY
}
