/*
 * Kotlin one-argument callback that writes the Long id it receives to the debug log and returns
 * Unit; CalibrationSaveAction hands its single INSTANCE to saveEntry.
 */
package app.calibration.device;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportIdLogger extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final ReportIdLogger INSTANCE = new ReportIdLogger();

    public ReportIdLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Long value) {
        Log.d("DEBUG", "save report calibration data with id = " + value.longValue());
        return Unit.INSTANCE;
    }
}
