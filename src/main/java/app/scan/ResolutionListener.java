package app.scan;

import android.app.Activity;

/**
 * Acts only when o() reports 3. Every other value leaves the call without effect.
 */
public final class ResolutionListener<ResultT> implements e.c.a.b.a.h.b {
    public final ScanClient scanClient;
    public final Activity activity;

    public ResolutionListener(ScanClient scanClient, Activity activity) {
        this.scanClient = scanClient;
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {
        e.c.a.b.a.a.a updateInfo = (e.c.a.b.a.a.a) obj;
        if (updateInfo.o() == 3) {
            e.c.a.b.a.a.b scanner = this.scanClient.scanner;
            Activity currentActivity = this.activity;
            ((e.c.a.b.a.a.d) scanner).b(updateInfo, 1, currentActivity, 7651);
        }
    }
}
