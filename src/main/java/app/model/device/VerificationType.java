/*
 * Two verification kinds, PERIODIC and AFTER_REPAIR, with no attached data.
 */
package app.model.device;

public enum VerificationType {
    PERIODIC,
    AFTER_REPAIR
}
