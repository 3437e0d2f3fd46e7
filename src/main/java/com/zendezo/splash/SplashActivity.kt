/*
 * Shows a launch screen with a hard-coded version label and a date label, then requests five
 * runtime permissions through Dexter and passes the result to PermissionsListener. Collaborators
 * come from the application's dependency facade, and the connector is wrapped in a ScanClient.
 * Update checks go through playMarketUpdateManager.appUpdateManager.appUpdateInfo. onResume
 * attaches a ResolutionListener on every resume, and onActivityResult attaches a
 * ScanUpdateListener for one request and result pair.
 */
package com.zendezo.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.calibration.provider.CalibrationComponent
import app.calibration.bridge.ContextCallback
import app.ui.binding3.ObjectChecks
import app.scan.PermissionsListener
import app.scan.ResolutionListener
import app.scan.ScanClient
import app.scan.ScanUpdateListener
import com.karumi.dexter.Dexter
import com.zendezo.injector.ServiceNevaApp as App
import com.zendezo.serviceneva.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class SplashActivity : AppCompatActivity() {

    lateinit var showUserIdentificationAction: ContextCallback

    lateinit var playMarketUpdateManager: ScanClient

    /**
     * Formats as two-digit day, two-digit month and four-digit year, with a Russian locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("ru", "RU"))

    public override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The findViewById calls below need this layout set first. The date label shows the
        // last-modified time of the installed package file, formatted with dateFormat.
        setContentView(R.layout.activity_splash)

        // Dependencies
        val keeper = (applicationContext as App).getDependencies()
        ObjectChecks.requireSet(keeper, CalibrationComponent::class.java)
        // Objects.requireNonNull throws NullPointerException with this message if the facade
        // returns null.
        showUserIdentificationAction = Objects.requireNonNull(keeper.getContextCallback(), "Cannot return null from a non-@Nullable component method")
        playMarketUpdateManager = ScanClient(Objects.requireNonNull(keeper.getConnector(), "Cannot return null from a non-@Nullable component method"))

        // VERSION
        findViewById<TextView>(R.id.serviceVersion).text =
                getString(R.string.version).plus(" ").plus("3.2.2.2")

        /**
         * FILE BUILD DATE
         */
        findViewById<TextView>(R.id.serviceUpdateDate).text = getString(R.string.updated)
            .plus(" ")
            .plus(dateFormat.format(File(packageManager.getApplicationInfo(packageName, 0).sourceDir).lastModified()))

        // Check permissions
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionsListener(this))
            .check()
    }

    public override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 7651 with result code 1 queries update info again; any other code
            // leaves the when without action.
            7651 ->
            if (resultCode == 1) {
                playMarketUpdateManager.appUpdateManager.appUpdateInfo
                    .addOnSuccessListener(ScanUpdateListener(playMarketUpdateManager))
            }
        }
    }

    public override
    fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, and adds a new success
        // listener to a fresh update-info request each time; the listener runs only if that
        // request succeeds.
        playMarketUpdateManager.appUpdateManager.appUpdateInfo.
            addOnSuccessListener(ResolutionListener(playMarketUpdateManager, this))
    }

}
