/*
 * Three check kinds; ordinal() follows the declaration order.
 */
package app.calibration.fragment31000;

public enum CheckType {
    OSMOTR,
    ISOLATION,
    OPROBOVANIE
}
