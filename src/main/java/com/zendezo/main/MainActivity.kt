/*
 * Keeps the screen on, resolves the user role from the intent and fetches four collaborators from
 * the application's dependency facade. On a fresh start only, it passes the container id and the
 * role to the progress listener, then animates the main layout into view. When the activity is
 * recreated with saved state, both the display call and the animation are skipped.
 */
package com.zendezo.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.UtilsKt.animateVisibility
import app.calibration.provider.CalibrationComponent
import app.calibration.bridge.ConnectionManager
import app.calibration.bridge.ProgressListener
import app.calibration.bridge.ResultMarker
import app.calibration.bridge.ServiceMarker
import app.calibration.model.UserRole
import app.ui.binding3.ObjectChecks
import com.zendezo.injector.ServiceNevaApp as App
import com.zendezo.serviceneva.R
import java.util.Objects

class MainActivity : AppCompatActivity() {

    /**
     * This field and the four below are set only in onCreate, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userType: UserRole
    lateinit var appSettings: ConnectionManager
    lateinit var appVersionStore: ServiceMarker
    lateinit var serviceStore: ResultMarker
    lateinit var navigator: ProgressListener

    public override
    fun onCreate(savedInstanceState: Bundle?) {
        Log.d("DEBUG", "onCreate MainActivity")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Определяем роль пользователя
        userType = when (intent.getIntExtra(UserRole::class.java.simpleName, 0)) {
            // A missing extra reads as 0 and becomes USER, and 1 gives METROLOGY, matching
            // CalibrationInstructionActivity.
            1 -> UserRole.METROLOGY
            2 -> UserRole.SERVICE
            3 -> UserRole.METROLOGY_SPB
            else -> UserRole.USER
        }
        // Dependencies
        val dependencyFacade = (applicationContext as App).getDependencies()
        ObjectChecks.requireSet(dependencyFacade, CalibrationComponent::class.java)
        // Objects.requireNonNull turns a null collaborator into a NullPointerException carrying
        // this message.
        appSettings = Objects.requireNonNull(dependencyFacade.getStatusSource(), "Cannot return null from a non-@Nullable component method")
        appVersionStore = Objects.requireNonNull(dependencyFacade.getMarker(), "Cannot return null from a non-@Nullable component method")
        serviceStore = Objects.requireNonNull(dependencyFacade.getResultMarker(), "Cannot return null from a non-@Nullable component method")
        navigator = Objects.requireNonNull(dependencyFacade.getProgressListener(), "Cannot return null from a non-@Nullable component method")

        // A non-null bundle means the activity is being recreated, so the content is not shown a
        // second time.
        if (savedInstanceState == null) {
            // Show main fragment in the container
            navigator.onProgress(this, R.id.container, userType)

            // Show UI
            val mainContainer: ConstraintLayout = findViewById(R.id.constraint_main)
            animateVisibility(mainContainer, View.VISIBLE);
        }
    }

}
