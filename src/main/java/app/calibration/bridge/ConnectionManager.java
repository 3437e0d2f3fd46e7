package app.calibration.bridge;

/**
 * Empty marker interface; the component hands out its status source under this type.
 */
public interface ConnectionManager {

}
