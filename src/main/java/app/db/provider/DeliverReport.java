/*
 * Carries the ReportData result of LoadReport to the callback given to RepoImpl.loadStatus.
 * LoadReport builds one with its result and itself as loader, then passes it with repo.uiScope to
 * j.b.a.b.N. create copies value and loader into a new instance bound to the given completion, and
 * invoke runs its invokeSuspend at once with Unit.
 */
package app.db.provider;

import app.calibration.model.ReportData;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class DeliverReport extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */ReportData reportData;
    public final/* synthetic */LoadReport loader;

    public DeliverReport(ReportData reportData, Continuation continuation, LoadReport loadReport) {
        super(2, continuation);
        this.reportData = reportData;
        this.loader = loadReport;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        DeliverReport deliverReport = new DeliverReport(reportData, continuation, loader);
        deliverReport.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) deliverReport;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        DeliverReport deliverReport = (DeliverReport) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        deliverReport.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // reportData is null when LoadReport found no row with that id. It is passed on unchanged,
        // so the loadStatus callback must accept null.
        loader.onResult.invoke(reportData);
        return l_2.a;
    }

}
