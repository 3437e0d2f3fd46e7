/*
 * Runs a calibration screen for a pair of Bluetooth devices. onAttach builds a view-model factory
 * from four services in the application's dependency component, and onCreateView binds the lazily
 * built view model to the layout. onViewCreated registers both devices, hooks up the position
 * observer, touch helper and listeners, and shows the role-gated controls. onDestroyView removes
 * the observer and hands each held device to sendDevice.
 */
package app.calibration.fragment31000

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.calibration.databinding.CalibrationBinding
import app.viewmodel.factory.ViewModelFactory
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.bridge.DeviceInfoSource
import app.contract.RecordRepository
import app.calibration.provider.CalibrationComponent
import app.model.device.DeviceSection
import app.model.device.VerificationType
import app.calibration.model.UserRole
import com.zendezo.serviceneva.R
import dagger.internal.Preconditions
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

class CalibrationFragment31000(
    private val deviceFirst: BluetoothDevice?,
    private val deviceSecond: BluetoothDevice?,
    val workType: DeviceSection,
    private val mode: UserRole,
    val calibrationType: VerificationType
) :
    Fragment() {

    /** The system rebuilds a restored fragment through this; with no devices it leaves the screen. */
    constructor() : this(null, null, DeviceSection.METROLOGY, UserRole.USER, VerificationType.AFTER_REPAIR)

    /**
     * The view model is built on first read, through the factory that onAttach sets; reading it
     * before onAttach finds no factory and throws.
     */
    val viewModel by lazy(ViewModelProviderLambda(this))
    /**
     * Factory holding the four component services in the order link, measurement source, device
     * info, connector; it is replaced on every attach.
     */
    lateinit var repository: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast needs the application class to be App. checkBuilderRequirement then throws
        // IllegalStateException naming CalibrationComponent if the component is null.
        val c = (context.applicationContext as App).getDependencies()
        Preconditions.checkBuilderRequirement(c, CalibrationComponent::class.java)
        repository = ViewModelFactory(
            Objects.requireNonNull(
                c.getDeviceLink(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                c.getMeasurementSource(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                c.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                c.getConnector(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        // These two are fetched from the component again rather than taken from the factory.
        settings = Objects.requireNonNull(
            c.getMeasurementSource(),
            "Cannot return null from a non-@Nullable component method"
        )
        presets = Objects.requireNonNull(
            c.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    lateinit var settings: RecordRepository
    lateinit var presets: DeviceInfoSource
    private lateinit var binding: CalibrationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_calibration31000,
            container,
            false
        )
        // This is the first read of viewModel, so the lazy build happens here, after onAttach has
        // set the factory.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both devices are registered with the view model's settings, first and then second. A
        // device with no Bluetooth name is registered as "NEVA" with its address.
        if (deviceFirst != null && deviceSecond != null) {
            viewModel.peripheryIntegrationContainer.settings
                .selectDevice(deviceFirst.name ?: "NEVA", deviceFirst.address)
            viewModel.peripheryIntegrationContainer.settings
                .selectDevice(deviceSecond.name ?: "NEVA", deviceSecond.address)
        } else {
            requireActivity().onBackPressed()
        }
        // The same observer instance, built with the fragment, is removed in onDestroyView, so it
        // does not stay on the view model after the view is gone.
        viewModel.calibrationData.currentPosition.addOnPropertyChangedCallback(deviceObserver)
        viewModel.touchHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.rvParamList31000))
        binding.cvAdditional.setOnClickListener(StateToggleListener(this))
        // Only the two metrologist roles see the additional card. Every other role has it removed
        // from layout.
        when (mode) {
            UserRole.METROLOGY -> {
                binding.cvAdditional.visibility = View.VISIBLE
            }

            UserRole.METROLOGY_SPB -> {
                binding.cvAdditional.visibility = View.VISIBLE
            }

            else -> {
                binding.cvAdditional.visibility = View.GONE
            }
        }
        // The three checkboxes share one listener type and are told apart only by the index 0, 1
        // or 2 passed with the fragment.
        binding.checkBoxResistance.setOnCheckedChangeListener(
            CheckChangeListener(0, this)
        )
        binding.checkBoxOprobovanie.setOnCheckedChangeListener(
            CheckChangeListener(1, this)
        )
        binding.checkBoxOsmotr.setOnCheckedChangeListener(
            CheckChangeListener(2, this)
        )
        // The report button follows the same role rule as the additional card. Its click listener
        // below is attached whatever the visibility.
        when (mode) {
            UserRole.METROLOGY -> {
                binding.btnCreateReport.visibility = View.VISIBLE

            }

            UserRole.METROLOGY_SPB -> {
                binding.btnCreateReport.visibility = View.VISIBLE
            }

            else -> {
                binding.btnCreateReport.visibility = View.GONE
            }
        }
        binding.btnCreateReport.setOnClickListener(
            ExportReportListener(this)
        )

    }


    private val deviceObserver = ParamListHolder(this)

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("DEBUG", "onDestroyView 31000")
        viewModel.calibrationData.currentPosition.removeOnPropertyChangedCallback(deviceObserver)
        // Each device held in the settings is passed by name to sendDevice as the view is torn
        // down. The view model itself is not cleared here.
        viewModel.peripheryIntegrationContainer.settings.devices
            .forEach { viewModel.peripheryIntegrationContainer.settings.sendDevice(it.name) }
    }

}
