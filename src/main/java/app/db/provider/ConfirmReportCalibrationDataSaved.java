/*
 * Returns the row id from a SaveReportCalibrationData run to the callback given to
 * RepoImpl.saveEntry. SaveReportCalibrationData builds one with the id from its insert and itself
 * as loader, then hands it with repo.uiScope to j.b.a.b.N. invokeSuspend calls loader.onResult
 * with that id boxed as a Long. create copies id and loader into a new instance bound to the given
 * completion, and invoke runs that copy's invokeSuspend immediately with Unit.
 */
package app.db.provider;

import kotlinx.coroutines.CoroutineScope;

import k.l_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import k.q.b.g_2;

public final class ConfirmReportCalibrationDataSaved extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final/* synthetic */long savedId;
    public final/* synthetic */SaveReportCalibrationData loader;

    /**
     * Argument order is id, continuation, loader, unlike the Load and Save classes; create must
     * keep to it.
     */
    public ConfirmReportCalibrationDataSaved(long savedId, Continuation continuation, SaveReportCalibrationData saveReportCalibrationData) {
        super(2, continuation);
        this.savedId  = savedId;
        this.loader = saveReportCalibrationData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        g_2.e(continuation, "completion");
        ConfirmReportCalibrationDataSaved confirmReportCalibrationDataSaved = new ConfirmReportCalibrationDataSaved(savedId, continuation, loader);
        confirmReportCalibrationDataSaved.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) confirmReportCalibrationDataSaved;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        ConfirmReportCalibrationDataSaved confirmReportCalibrationDataSaved = (ConfirmReportCalibrationDataSaved) (Continuation) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        confirmReportCalibrationDataSaved.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j.b.a.b.p0(result);
        // Only reached after a committed insert, so the id always comes from a saved row.
        loader.onResult.invoke(Long.valueOf(savedId));
        return l_2.a;
    }

}
