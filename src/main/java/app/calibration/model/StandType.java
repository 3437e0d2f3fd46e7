/*
 * Two stand models; each constant's title is passed to the constructor but never stored.
 */
package app.calibration.model;

public enum StandType {

    STAND_31000("Стенд модели 31000"),
    STAND_SPPSH("Стенд модели СППШ-1");

    private StandType(String title) {
    }
}
