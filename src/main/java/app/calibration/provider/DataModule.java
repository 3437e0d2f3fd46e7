/*
 * Declares no methods, constants or nested types, so implementing it adds no obligations.
 */
package app.calibration.provider;

public interface DataModule {
}
