/*
 * Hands the list of distinct reportIds from LoadReportsInReportCalibrationData to the callback
 * given to RepoImpl.loadIds. The loader builds one with its list and itself, then passes it with
 * repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult with that same list object.
 * create makes a new instance sharing list and loader, and invoke runs it immediately with Unit.
 */
package app.db.provider;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class DeliverReportsInReportCalibrationData extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */List reportIds;
    public final/* synthetic */LoadReportsInReportCalibrationData loader;

    public DeliverReportsInReportCalibrationData(List list, Continuation continuation, LoadReportsInReportCalibrationData loadReportsInReportCalibrationData) {
        super(2, continuation);
        this.reportIds = list;
        this.loader = loadReportsInReportCalibrationData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReportsInReportCalibrationData deliverReportsInReportCalibrationData = new DeliverReportsInReportCalibrationData(reportIds, continuation, loader);
        deliverReportsInReportCalibrationData.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverReportsInReportCalibrationData;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverReportsInReportCalibrationData deliverReportsInReportCalibrationData = (DeliverReportsInReportCalibrationData) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverReportsInReportCalibrationData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // reportIds holds each distinct reportId once, and a stored NULL reportId shows up as a
        // single null entry. An empty table gives an empty list.
        loader.onResult.invoke(reportIds);
        return l_2.a;
    }


}
