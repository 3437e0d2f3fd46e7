package app.scan;

import android.content.Context;

import app.calibration.AppComponent;

import e.c.a.b.a.a.h_2;

import k.q.b.g_2;

public final class ScanClient {
    public final e.c.a.b.a.a.b scanner;
    public final AppComponent application;

    public ScanClient(AppComponent application) {
        g_2.e(application, "app");
        this.application = application;
        // The same application context feeds both the h_2 wrapper and the scanner, not the
        // component itself.
        Context applicationContext = application.getApplicationContext();
        this.scanner = new e.c.a.b.a.a.d(new h_2(applicationContext), applicationContext);
    }

}
