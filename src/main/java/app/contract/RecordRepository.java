/*
 * Declares load and save operations for identification, calibration-result and report data in
 * callback style: each method returns nothing and passes its outcome to a Kotlin Function1
 * instead. Loads are keyed by a long id, or by a list of ids for loadRecords, which is the same
 * element type that loadIds and loadIdsFor deliver. Every save delivers a Long.
 */
package app.contract;

import app.calibration.model.CalibrationResult;
import app.calibration.model.IdentificationData;
import app.calibration.model.ReportCalibrationData;
import app.calibration.model.ReportData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecordRepository {
    void loadDetails(long id, Function1<? super IdentificationData, Unit> resultCallback);

    void loadIds(Function1<? super List<Long>, Unit> resultCallback);

    void loadIdsFor(long id, Function1<? super List<Long>, Unit> resultCallback);

    void loadRecord(long id, Function1<? super ReportCalibrationData, Unit> resultCallback);

    void loadRecords(List<Long> ids, Function1<? super List<CalibrationResult>, Unit> resultCallback);

    void loadStatus(long id, Function1<? super ReportData, Unit> resultCallback);

    void saveDetails(IdentificationData identificationData, Function1<? super Long, Unit> resultCallback);

    void saveEntry(ReportCalibrationData reportCalibrationData, Function1<? super Long, Unit> resultCallback);

    void saveRecord(CalibrationResult calibrationResult, Function1<? super Long, Unit> resultCallback);
}
