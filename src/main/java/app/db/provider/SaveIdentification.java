package app.db.provider;

import app.calibration.model.IdentificationData;
import app.dao.IdentificationDataDaoImpl;

import coroutines.core.x;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;

/**
 * Inserts identificationData and reports the new id through ConfirmIdentificationSaved on uiScope.
 */
@e_2(c = "com.zendezo.repository.actions.RepoImpl$saveIdentification$1", f = "RepoImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveIdentification extends h_2 implements p<x, d<? super l_2>, Object> {
    public x scope;
    public final/* synthetic */RepoImpl repo;
    public final/* synthetic */IdentificationData identificationData;
    public final/* synthetic */k.q.a.l_2 onResult;

    public SaveIdentification(RepoImpl repoImpl, IdentificationData identificationData, k.q.a.l_2 onResult, d continuation) {
        super(2, continuation);
        this.repo  = repoImpl;
        this.identificationData = identificationData;
        this.onResult  = onResult;
    }

    @Override
    public final d<l_2> a(Object value, d<?> continuation) {
        g_2.e(continuation, "completion");
        SaveIdentification saveIdentification = new SaveIdentification(repo,
                identificationData, onResult, continuation);
        saveIdentification.scope = (x) value;
        return (d<l_2>) (d) saveIdentification;
    }

    @Override
    public final Object c(Object coroutineScope, Object completion) {
        SaveIdentification saveIdentification = (SaveIdentification) a(coroutineScope, (d) completion);
        l_2 unit = l_2.a;
        saveIdentification.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        j.b.a.b.p0(result);

        IdentificationDataDaoImpl daoImpl = (IdentificationDataDaoImpl) repo.database.identificationDataDao();
        daoImpl.db.b();
        daoImpl.db.c();
        long id;
        // id is set only inside try. An insert failure skips the confirmation below, so the
        // caller's onResult is never called.
        try {
            id = daoImpl.insertionAdapter.e(identificationData);
            daoImpl.db.j();
        } finally {
            daoImpl.db.f();
        }

        // Queued after the finally block, so the write is finished before the callback runs.
        j.b.a.b.N(repo.uiScope, null, null, new ConfirmIdentificationSaved(id, null, this), 3, null);
        return l_2.a;
    }


}
