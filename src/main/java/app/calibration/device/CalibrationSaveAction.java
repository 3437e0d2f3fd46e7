package app.calibration.device;

import app.calibration.model.ReportCalibrationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that receives a calibration id and saves a report entry linking it to the stored device
 * id.
 */
public final class CalibrationSaveAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final CalibrationViewModel host;

    public CalibrationSaveAction(CalibrationViewModel calibrationViewModel) {
        super(1);
        this.host = calibrationViewModel;
    }

    @Override
    public Unit invoke(Long value) {
        // Unboxing throws NullPointerException if the callback is given a null id.
        long calibrationId = value.longValue();
        // The arguments are, in order: null, the stored id, the received calibration id, the
        // host's beginTimestamp and the constant 1.
        ReportCalibrationData reportCalibrationData = new ReportCalibrationData(null, host.getStoragePreferenceHandler().getTimestamp(), calibrationId, host.getBeginTimestamp(), 1);
        // The shared ReportIdLogger is passed as the completion callback.
        host.getRepo().saveEntry(reportCalibrationData, ReportIdLogger.INSTANCE);
        return Unit.INSTANCE;
    }
}
