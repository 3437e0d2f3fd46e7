package app.calibration.sppsh

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.calibration.databinding.ListBinding
import app.viewmodel.factory.ViewModelFactory
import app.main.core.App
import app.core.AppComponent
import app.model.device.DeviceSection
import com.zendezo.serviceneva.R
import dagger.internal.Preconditions
import kotlinx.android.synthetic.main.fragment_calibration_sppsh.*
import java.util.Objects

class SppshCalibrationFragment(
    private val deviceFirst: BluetoothDevice?,
    private val deviceSecond: BluetoothDevice?,
    private val pairingState: DeviceSection
) : Fragment() {

    /**
     * repository is read lazily, so building the view model before onAttach would throw.
     */
    private val viewModel by lazyViewModel<ResultViewModel>(provider = {
        ResultViewModelLazy(
            pairingState,
            deviceFirst,
            repository = { repository },
            {
                val logs = (requireContext().applicationContext as App).getDependencies()
                    .getDeviceInfo().logs[2]?.logs
                // This throws NullPointerException when slot 2 is absent or has no log list.
                listOf(logs!!)
            },
            periphery = {
                viewModel<PeripheryContainer2>(
                    creator = { TimerContainer(10000) },
                    supplier = { PeripheryContainer2HolderPeriphery2(pairingState, deviceSecond) }
                )
            })
    })

    /**
     * A single instance is kept so that removeObserver matches the earlier addObserver.
     */
    private val deviceObserver = ResultListBinder(this)

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("DEBUG", "onDestroyView sppsh")
        viewModel.calibrationState.adapterHolder.removeObserver(deviceObserver)
        // On view teardown, sendDevice is called for every device the integration holds.
        viewModel.peripheryContainer2.getIntegration().getDevices()
            .forEach { viewModel.peripheryContainer2.getIntegration().sendDevice(it.name) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calibration_sppsh, container, false)
    }

    private lateinit var repository: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val c = (context.applicationContext as App).getDependencies()
        // This throws IllegalStateException when the dependencies object is null.
        Preconditions.checkBuilderRequirement(c, AppComponent::class.java)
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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no binding is associated with the view, the assignment is skipped.
        DataBindingUtil.getBinding<ListBinding>(view)?.apply {
            this.viewModel = this@SppshCalibrationFragment.viewModel
        }
        // Both devices are required. With either one missing, the screen is left through back
        // navigation, and a null name falls back to "NEVA".
        if (deviceFirst != null && deviceSecond != null) {
            viewModel.peripheryContainer2.getIntegration()
                .selectDevice(deviceFirst.name ?: "NEVA", deviceFirst.address)
            viewModel.peripheryContainer2.getIntegration()
                .selectDevice(deviceSecond.name ?: "NEVA", deviceSecond.address)
        } else {
            requireActivity().onBackPressed()
        }

        // This is paired with removeObserver in onDestroyView, so there is one registration per
        // view.
        viewModel.calibrationState.adapterHolder.addObserver(deviceObserver)
        viewModel.touchHelper.attachToRecyclerView(rvResultList)

    }
}
