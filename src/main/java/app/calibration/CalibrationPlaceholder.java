package app.calibration;

/**
 * Held by CalibrationInstructionActivity as its progressListener; nothing calls into it, so it has
 * no members.
 */
public final class CalibrationPlaceholder {
}
