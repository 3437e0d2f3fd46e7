/*
 * Shows the reports screen and, on a fresh start only, takes the ErrorCallback from the
 * application's dependencies and passes it this activity and the reportFrameLayout container.
 */
package com.zendezo.view_database.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.bridge.ErrorCallback
import com.zendezo.serviceneva.R
import javax.inject.Inject

class ReportsActivity : AppCompatActivity() {

  @Inject
  lateinit var uiDatabaseAction: ErrorCallback

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_report)

    // Skipped when state is restored, and uiDatabaseAction then stays unassigned.
    if (savedInstanceState == null) {
      val appComponent = (applicationContext as App).getDependencies()
      uiDatabaseAction = appComponent.getErrorCallback()

      uiDatabaseAction.onError(this@ReportsActivity, R.id.reportFrameLayout)
    }
  }

}
