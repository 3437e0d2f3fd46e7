/*
 * Empty final model class; ResultBinding holds an instance as its bound measurement.
 */
package measurement.model;

public final class Measurement {
}
