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
import app.main.core.App
import app.calibration.bridge.DeviceInfoSource
import app.contract.RecordRepository
import app.core.AppComponent
import app.model.device.DeviceSection
import app.model.device.VerificationType
import app.calibration.model.UserRole
import com.zendezo.serviceneva.R
import dagger.internal.Preconditions
import kotlinx.android.synthetic.main.fragment_calibration31000.*
import java.util.Objects

class CalibrationFragment31000(
    private val deviceFirst: BluetoothDevice?,
    private val deviceSecond: BluetoothDevice?,
    pairingState: DeviceSection,
    private val mode: UserRole,
    private val checkIsDeviceReadyToBusy: VerificationType
) :
    Fragment() {

    /**
     * The lambdas below run only when the view model is first built, which needs an attached
     * context. Reading repository before onAttach throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazyViewModel<CalibrationViewModel> {
        // The first notifier publishes the slot 2 logs under the key "T1". The second reports an
        // error whenever errorDevice is above zero.
        ViewModelProviderLambda(checkIsDeviceReadyToBusy, StateNotifier({
            val logs = (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[2]?.logs
            hashMapOf(Pair("T1", logs))
        }), StateNotifier(50L, isErroredInitialize = {
            val value = (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().errorDevice
            value > 0
        }), repository = { repository }, {
            val logs = (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[2]?.logs
            // This throws NullPointerException when slot 2 is absent or has no log list.
            listOf(logs!!)
        }, { nameFucntion ->
            (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[2]?.nameFunctions?.clear()
            (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[2]?.logs?.clear()
            (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[3]?.logs?.clear()
            (requireContext().applicationContext as App).getDependencies()
                .getDeviceInfo().logs[3]?.nameFunctions?.clear()
            // Both name lists and logs of slots 2 and 3 are emptied first, so "T1" ends up the
            // only name registered for slot 2.
            nameFucntion.add("T1")
            (requireContext().applicationContext as App).getDependencies().getDeviceInfo()
                .addLog("T1", 2)

            20L
        }, mode)
    }
    private lateinit var repository: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val c = (context.applicationContext as App).getDependencies()
        // This throws IllegalStateException when the dependencies object is null, before any
        // getter is called on it.
        Preconditions.checkBuilderRequirement(c, AppComponent::class.java)
        // Each getter is checked separately, so a null dependency fails here rather than later
        // inside the factory.
        repository = ViewModelFactory(
            apiDevice = Objects.requireNonNull(
                c.getDeviceLink(),
                "Cannot return null from a non-@Nullable component method"
            ),
            dbApp = Objects.requireNonNull(
                c.getRecordRepository(),
                "Cannot return null from a non-@Nullable component method"
            ),
            appDevice = Objects.requireNonNull(
                c.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method"
            ),
            appComponent = Objects.requireNonNull(
                c.getAppComponent(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        settings = Objects.requireNonNull(
            c.getRecordRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        presets = Objects.requireNonNull(
            c.getDeviceInfo(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    private lateinit var settings: RecordRepository
    private lateinit var presets: DeviceInfoSource
    private lateinit var binding: CalibrationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_calibration31000,
            container,
            false
        )
        // This first read of viewModel builds it, which is safe because onAttach has already set
        // repository.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both devices are required. With either one missing, the screen is left through back
        // navigation.
        if (deviceFirst != null && deviceSecond != null) {
            // The device name can be null, so "NEVA" is used in its place.
            viewModel.periphery.getIntegration()
                .selectDevice(deviceFirst.name ?: "NEVA", deviceFirst.address)
            viewModel.periphery.getIntegration()
                .selectDevice(deviceSecond.name ?: "NEVA", deviceSecond.address)
        } else {
            requireActivity().onBackPressed()
        }
        // The observer is added once per view here and removed in onDestroyView, which keeps
        // registrations from piling up across view recreation.
        viewModel.calibrationState.adapterHolder.addObserver(deviceObserver)
        viewModel.touchHelper.attachToRecyclerView(rvParamList31000)
        binding.cvAdditional.setOnClickListener(StateToggleListener(this))
        // Only ADMIN and MEDIC see the additional card. Every other role has it removed from
        // layout.
        when (mode) {
            UserRole.ADMIN -> {
                binding.cvAdditional.visibility = View.VISIBLE
            }

            UserRole.MEDIC -> {
                binding.cvAdditional.visibility = View.VISIBLE
            }

            else -> {
                binding.cvAdditional.visibility = View.GONE
            }
        }
        // The indices 0, 1 and 2 tell the shared listener class which checkbox changed.
        binding.checkBoxResistance.setOnCheckedChangeListener(
            CheckChangeListener(0, this)
        )
        binding.checkBoxOprobovanie.setOnCheckedChangeListener(
            CheckChangeListener(1, this)
        )
        binding.checkBoxOsmotr.setOnCheckedChangeListener(
            CheckChangeListener(2, this)
        )
        when (mode) {
            UserRole.ADMIN -> {
                binding.btnCreateReport.visibility = View.VISIBLE

            }

            UserRole.MEDIC -> {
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


    /**
     * A single instance is kept so that removeObserver receives the same object addObserver did.
     */
    private val deviceObserver = ParamListHolder(this)

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("DEBUG", "onDestroyView 31000")
        viewModel.calibrationState.adapterHolder.removeObserver(deviceObserver)
        // On view teardown, sendDevice is called with the name of every device the integration
        // holds.
        viewModel.periphery.getIntegration().getDevices()
            .forEach { viewModel.periphery.getIntegration().sendDevice(it.name) }
    }

}
