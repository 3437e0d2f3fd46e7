/*
 * Reads two Bluetooth devices, a work type and a user role from the launching intent, then builds
 * a ViewModelFactory from four collaborators taken from the application's dependency facade. It
 * binds the layout to a ProgressViewModel and puts click handlers on two cards. The view model is
 * created lazily from viewModelFactory, so onCreate must assign the factory before the binding
 * first reads viewModel. showSecondPanel later moves the view model from its progress state to the
 * visible panel.
 */
package com.zendezo.calibration_instruction.presentation.fragments

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.calibration.CalibrationFragmentLauncher
import app.calibration.CalibrationPlaceholder
import app.calibration.databinding.SppshBinding
import app.viewmodel.factory.ViewModelFactory
import app.viewmodel.progress.ProgressViewModel
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.provider.CalibrationComponent
import app.calibration.model.UserRole
import app.model.device.DeviceSection
import app.ui.binding3.ObjectChecks
import com.zendezo.serviceneva.R
import java.util.Objects

class CalibrationInstructionActivity : AppCompatActivity() {

    // First connected device
    var deviceFirst: BluetoothDevice? = null

    // Second connected device
    var deviceSecond: BluetoothDevice? = null

    // work type (service, metrology)
    var workType: DeviceSection? = null

    // user type
    var userType: UserRole? = null

    //  ViewModelFactory deps
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access through viewModelFactory, so reading it before onCreate assigns the
     * factory throws UninitializedPropertyAccessException. ViewModelProvider keeps the same
     * instance across configuration changes of this activity.
     */
    val viewModel: ProgressViewModel by lazy {
        val vm = ViewModelProvider(this, viewModelFactory)
        vm.get(ProgressViewModel::class.java)
    }

    lateinit var callback: CalibrationFragmentLauncher

    var progressListener: CalibrationPlaceholder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = intent.extras
        deviceFirst = b?.getParcelable("deviceFirst")
        deviceSecond = b?.getParcelable("deviceSecond")
        // Missing extras, or a string that is neither SERVICE nor METROLOGY, throws here, so the
        // activity fails at launch. For example, "METROLOGY" maps to DeviceSection.METROLOGY.
        workType = when(b?.getString("workType")) {
            DeviceSection.SERVICE.name -> DeviceSection.SERVICE
            DeviceSection.METROLOGY.name -> DeviceSection.METROLOGY
            else -> throw Exception("Unknow workType exception")
        }
        // User type
        userType = when (intent.getIntExtra(UserRole::class.java.simpleName, 0)) {
            // A missing role extra reads as 0 and falls through to USER, and 3 gives
            // METROLOGY_SPB; MainActivity uses the same mapping.
            1 -> UserRole.METROLOGY
            2 -> UserRole.SERVICE
            3 -> UserRole.METROLOGY_SPB
            else -> UserRole.USER
        }
        // Dependencies
        val facade = (applicationContext as App).getDependencies()
        ObjectChecks.requireSet(facade, CalibrationComponent::class.java)
        // Objects.requireNonNull checks each getter result, so a null collaborator throws
        // NullPointerException with this message before the factory is built.
        val deviceConnectionManager = Objects.requireNonNull(facade.getDeviceLink(), "Cannot return null from a non-@Nullable component method")
        val database = Objects.requireNonNull(facade.getMeasurementSource(), "Cannot return null from a non-@Nullable component method")
        val deviceInfoManager = Objects.requireNonNull(facade.getDeviceInfo(), "Cannot return null from a non-@Nullable component method")
        val appComponent = Objects.requireNonNull(facade.getConnector(), "Cannot return null from a non-@Nullable component method")

        viewModelFactory = ViewModelFactory(deviceConnectionManager, database, deviceInfoManager, appComponent)
        progressListener = CalibrationPlaceholder()
        callback = CalibrationFragmentLauncher()

        // setViewModel is the first read of viewModel, which is why the factory is assigned above
        // it; a null binding skips that call.
        val rootBinding = DataBindingUtil.setContentView<SppshBinding?>(this, R.layout.fragment_calibration_instruction)
        rootBinding?.setViewModel(viewModel)

        // Each card gets its own ClickHandler, which holds this activity and index 0 or 1.
        findViewById<CardView>(R.id.cvStend31000).setOnClickListener(ClickHandler(0, this));

        findViewById<CardView>(R.id.cvStendSppsh).setOnClickListener(ClickHandler(1, this));

    }

    companion object {
        const val DEFAULT_EXTRA = 0
        /**
         * It takes the activity instead of a plain Context because it needs that activity's
         * viewModel, so it must run after onCreate has set the factory.
         */
        @JvmStatic
        fun showSecondPanel(context: CalibrationInstructionActivity) {
            context.viewModel.progress.set(View.GONE)
            context.viewModel.visibility.set(View.VISIBLE)
        }
    }

}
