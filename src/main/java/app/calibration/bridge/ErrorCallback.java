package app.calibration.bridge;

/**
 * Receives an integer error code for the given work type.
 */
public interface ErrorCallback {

    void onError(h.b.c.e_2 workType, int errorCode);
}
