/*
 * Holds the application component and one AppUpdateManager made from it when the client is built;
 * the update listeners read that manager through their ScanClient.
 */
package app.scan;

import android.content.Context;

import app.core.AppComponent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import k.q.b.g_2;

public final class ScanClient {
    public final AppUpdateManager appUpdateManager;
    public final AppComponent application;

    public ScanClient(AppComponent application) {
        // The component is checked through g_2.e before it is stored or used.
        g_2.e(application, "app");
        this.application = application;
        // The update manager is built from the application context, not the component itself.
        Context applicationContext = application.getApplicationContext();
        // The manager is created once per client, so listeners that share a ScanClient also share
        // the same manager.
        this.appUpdateManager = AppUpdateManagerFactory.create(applicationContext);
    }

}
