/*
 * Menu screen for metrology work, with three cards: start calibration, fill in identification data
 * and view reports. onCreate takes the device info source and the record repository from the
 * application's dependencies and picks the user role from an int extra. Each onResume disables the
 * cards and asks the repository to load details for the stored timestamp. Calibration starts only
 * when identificationDone is true, and this class never sets that flag itself. Calibration first
 * opens ConnectToDevicesActivity for a result, then onActivityResult passes the two chosen
 * Bluetooth devices, the work type and the role on to CalibrationInstructionActivity.
 */
package com.zendezo.user_interface.presentation.metrology

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.AppComponent
import app.calibration.bridge.DeviceInfoSource
import app.contract.RecordRepository
import app.model.device.DeviceSection
import app.calibration.model.UserRole
import app.calibration.provider.CalibrationComponent
import app.ui.binding2.CardsBaseBinding
import app.ui.metrology.MetrologyReadyCallback
import com.zendezo.calibration_instruction.presentation.fragments.CalibrationInstructionActivity
import com.zendezo.serviceneva.R
import com.zendezo.user_interface.presentation.ConnectToDevicesActivity
import com.zendezo.user_interface.presentation.activities.FillFormActivity
import com.zendezo.view_database.presentation.ReportsActivity
import dagger.internal.Preconditions

class MetrologyActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set in onCreate from the launching intent. onActivityResult reads it, so it must be
     * initialised before a result arrives.
     */
    lateinit var userType: UserRole

    /**
     * Public and mutable so that code outside this class can open the calibration path. It starts
     * false on each new instance.
     */
    var identificationDone=false

    lateinit var storagePreferenceHandler: DeviceInfoSource
    lateinit var repo: RecordRepository

    lateinit var binding: CardsBaseBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2102 is the request code that onClick uses when it starts ConnectToDevicesActivity.
        // Other codes and cancelled results are ignored.
        if (requestCode == 2102 && resultCode == Activity.RESULT_OK) {
            // Either device is null if data or its extra is missing, and a null is passed on
            // unchanged.
            val deviceFirst = data?.getParcelableExtra<BluetoothDevice>("deviceFirst")
            val deviceSecond = data?.getParcelableExtra<BluetoothDevice>("deviceSecond")
            val intent = Intent(this, CalibrationInstructionActivity::class.java)
            intent.putExtra("deviceFirst", deviceFirst)
            intent.putExtra("deviceSecond", deviceSecond)
            intent.putExtra("workType", DeviceSection.METROLOGY.name)
            // The role is sent as its code under the UserRole simple class name, the same key that
            // onCreate reads.
            intent.putExtra(UserRole::class.simpleName, userType.code)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as AppComponent).getDependencies().apply {
            Preconditions.checkBuilderRequirement(this, CalibrationComponent::class.java)
            storagePreferenceHandler = getDeviceInfo()
            repo = getMeasurementSource()
        }
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_metrology)
        setContentView(binding.root)
        // For example, an extra of 2 gives SERVICE. A missing extra reads as 0 and falls to USER,
        // as does any value outside 1 to 3.
        userType = when (intent.getIntExtra(UserRole::class.java.simpleName, 0)) {
            1 -> UserRole.METROLOGY
            2 -> UserRole.SERVICE
            3 -> UserRole.METROLOGY_SPB
            else -> UserRole.USER
        }
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.cvCalibration.setOnClickListener(this)
        binding.cvIdentification.setOnClickListener(this)
        binding.cvShowReportCalibration.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Cards stay disabled with the progress bar visible while details load; they are
        // re-enabled by MetrologyReadyCallback when the load answers.
        disableButtons()
        // The device info source's timestamp chooses which details to load. The callback holds
        // this activity so it can update the cards.
        repo.loadDetails(storagePreferenceHandler.getTimestamp(), MetrologyReadyCallback(this))
        disableButtons()
    }

    override fun onClick(v: View) {
        val intent: Intent
        when (v.id) {
            R.id.cvCalibration -> {
                // Without identification data, a short toast says that the data is missing or
                // incomplete, and nothing is started.
                if (identificationDone) {
                    intent = Intent(this, ConnectToDevicesActivity::class.java)
                    startActivityForResult(intent, 2102)
                }
                else Toast.makeText(
                    applicationContext,
                    "Идентификационные данные не заполнены или заполнены не полностью",
                    Toast.LENGTH_SHORT
                ).show()
            }
            R.id.cvIdentification -> {
                intent = Intent(this, FillFormActivity::class.java)
                startActivity(intent)
            }
            R.id.cvShowReportCalibration -> {
                intent = Intent(this, ReportsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Reverses disableButtons: it hides the progress bar and enables all three cards. It is public
     * so that code outside the class can call it.
     */
    fun enableButtons() {
        binding.progressBar3.visibility= View.INVISIBLE
        binding.cvCalibration.isEnabled=true
        binding.cvIdentification.isEnabled=true
        binding.cvShowReportCalibration.isEnabled=true
    }

    private fun disableButtons() {
        binding.progressBar3.visibility= View.VISIBLE
        binding.cvCalibration.isEnabled= false
        binding.cvIdentification.isEnabled= false
        binding.cvShowReportCalibration.isEnabled= false
    }
}
