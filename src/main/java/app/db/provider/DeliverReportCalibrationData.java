/*
 * Carries the ReportCalibrationData result of LoadReportCalibrationData to the callback given to
 * RepoImpl.loadRecord. LoadReportCalibrationData builds one with its result and itself as loader,
 * then passes it with repo.uiScope to j.b.a.b.N. create copies value and loader into a new
 * instance bound to the given completion. invoke runs that copy's invokeSuspend at once and
 * returns Unit.
 */
package app.db.provider;

import app.calibration.model.ReportCalibrationData;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class DeliverReportCalibrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */ReportCalibrationData reportCalibrationData;
    public final/* synthetic */LoadReportCalibrationData loader;

    public DeliverReportCalibrationData(ReportCalibrationData reportCalibrationData, Continuation continuation, LoadReportCalibrationData loadReportCalibrationData) {
        super(2, continuation);
        this.reportCalibrationData = reportCalibrationData;
        this.loader = loadReportCalibrationData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReportCalibrationData deliverReportCalibrationData = new DeliverReportCalibrationData(reportCalibrationData, continuation, loader);
        deliverReportCalibrationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverReportCalibrationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverReportCalibrationData deliverReportCalibrationData = (DeliverReportCalibrationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverReportCalibrationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // The value is null when no row had the requested reportId, and is passed on as is, so the
        // loadRecord callback must handle null.
        loader.onResult.invoke(reportCalibrationData);
        return l_2.a;
    }

}
