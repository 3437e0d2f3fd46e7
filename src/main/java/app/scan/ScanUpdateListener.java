package app.scan;

import k.q.b.g_2;

/**
 * Keeps the ScanClient it was built with. b casts its argument, so any other type throws
 * ClassCastException.
 */
public final class ScanUpdateListener<ResultT> implements e.c.a.b.a.h.b {
    public final ScanClient scanClient;

    public ScanUpdateListener(ScanClient scanClient) {
        this.scanClient = scanClient;
    }

    @Override
    public void b(Object obj) {
        e.c.a.b.a.a.a updateInfo = (e.c.a.b.a.a.a) obj;
        // the updateScanResult callback is not initialised, so both paths fail
        if (updateInfo.o() == 2 && (updateInfo.b(e.c.a.b.a.a.c.c(1)) != null)) {
            g_2.j("updateScanResult");
            throw null;
        } else {
            g_2.j("updateScanResult");
            throw null;
        }
    }
}
