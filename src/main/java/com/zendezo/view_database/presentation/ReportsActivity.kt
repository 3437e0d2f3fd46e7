package com.zendezo.view_database.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.calibration.App
import app.calibration.bridge.ErrorCallback
import app.calibration.provider.CalibrationComponent
import com.zendezo.serviceneva.R
import javax.inject.Inject

class ReportsActivity : AppCompatActivity() {

  @Inject
  lateinit var uiDatabaseAction: ErrorCallback

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_report)

    // Injection and the onError call run only on first creation; after recreation the field stays
    // uninjected and must not be read.
    if (savedInstanceState == null) {
      val appComponent = (applicationContext as App).appComponent
      CalibrationComponent.Initializer.init(appComponent)
        .inject(this@ReportsActivity)

      uiDatabaseAction.onError(this@ReportsActivity, R.id.reportFrameLayout)
    }
  }

}
