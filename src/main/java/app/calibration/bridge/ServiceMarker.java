/*
 * Empty marker interface with no methods; MarkerProvider's getMarker returns it.
 */
package app.calibration.bridge;

public interface ServiceMarker {

}
