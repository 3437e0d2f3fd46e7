/*
 * Supplies a RecordRepository through getMeasurementSource; CalibrationComponent extends this
 * interface.
 */
package app.calibration.provider;

import app.contract.RecordRepository;

public interface  ReportProvider {
    RecordRepository getMeasurementSource();
}
