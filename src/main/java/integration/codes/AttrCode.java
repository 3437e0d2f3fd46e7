/*
 * Pairs each measured quantity with the numeric code a device sends it under, kept in place. For
 * example, a track-width reading arrives under 2001.
 */
package integration.codes;

/**
 * The measured quantities a device reports in a data batch, each under its attribute code (place).
 * A message carrying any of these codes is read by MessageDispatcher as a batch. The codes are the
 * ones the calibration lists evaluate (app.calibration.model.CalibrationCatalog).
 */
public enum AttrCode {
    CENTER_DISTANCE(1008L),
    SPLIT_DISTANCE(1009L),
    CHECK_GROOVE(1021L),
    DESCENT(1025L),
    SIDE_WEAR(1029L),
    ORDINATE(1050L),
    TRACK_WIDTH(2001L),
    ELEVATION(2011L),
    GROOVE(8001L);

    public final long place;

    AttrCode(long place) {
        this.place = place;
    }
}
