/*
 * Implements ToolMarker with a constructor that accepts a DataProvider and keeps no state.
 */
package app.calibration.repository;

import app.calibration.provider.ToolMarker;
import app.calibration.provider.DataProvider;

public final class CalibrationRepositoryImpl implements ToolMarker {
    public CalibrationRepositoryImpl(DataProvider dataProvider) {
    }

}
