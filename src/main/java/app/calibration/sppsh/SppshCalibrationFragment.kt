/*
 * Shows a calibration result list for two Bluetooth devices. onAttach builds the view-model
 * factory from the application's dependency component, and onCreateView inflates the layout
 * without keeping the binding. onViewCreated recovers that binding to set the lazily built view
 * model, registers both devices, and hooks up the position observer and touch helper.
 * onDestroyView removes the observer and passes each held device to sendDevice.
 */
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
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.provider.CalibrationComponent
import app.model.device.DeviceSection
import com.zendezo.serviceneva.R
import dagger.internal.Preconditions
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

class SppshCalibrationFragment(
    private val deviceFirst: BluetoothDevice?,
    private val deviceSecond: BluetoothDevice?,
    val workType: DeviceSection
) : Fragment() {

    /** The system rebuilds a restored fragment through this; with no devices it leaves the screen. */
    constructor() : this(null, null, DeviceSection.METROLOGY)

    /**
     * repository is read when the view model is built, so building it before onAttach would throw.
     */
    val viewModel by lazy(ResultViewModelLazy(this))

    /**
     * One instance, built with the fragment, is added in onViewCreated and removed in
     * onDestroyView.
     */
    private val deviceObserver = ResultListBinder(this)

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("DEBUG", "onDestroyView sppsh")
        viewModel.calibrationData.currentPosition.removeOnPropertyChangedCallback(deviceObserver)
        // Each device in the settings is passed by name to sendDevice as the view goes away.
        viewModel.peripheryContainer2.settings.devices
            .forEach { viewModel.peripheryContainer2.settings.sendDevice(it.name) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not stored; onViewCreated gets it back from the root view.
        return DataBindingUtil.inflate<ListBinding>(inflater, R.layout.fragment_calibration_sppsh, container, false).root
    }

    /**
     * Only the factory is kept; no component service is held on its own.
     */
    lateinit var repository: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // checkBuilderRequirement throws IllegalStateException if the component is null. Each
        // requireNonNull throws NullPointerException with the given message if a getter returns
        // null.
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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the view model here is its first read, so the lazy build happens now. If
        // getBinding returns null, the build waits for the next read below.
        DataBindingUtil.getBinding<ListBinding>(view)?.apply {
            setViewModel(this@SppshCalibrationFragment.viewModel)
        }
        // Devices are registered first and then second. A nameless device is registered as "NEVA"
        // with its address.
        if (deviceFirst != null && deviceSecond != null) {
            viewModel.peripheryContainer2.settings
                .selectDevice(deviceFirst.name ?: "NEVA", deviceFirst.address)
            viewModel.peripheryContainer2.settings
                .selectDevice(deviceSecond.name ?: "NEVA", deviceSecond.address)
        } else {
            requireActivity().onBackPressed()
        }

        viewModel.calibrationData.currentPosition.addOnPropertyChangedCallback(deviceObserver)
        viewModel.touchHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.rvResultList))

    }
}
