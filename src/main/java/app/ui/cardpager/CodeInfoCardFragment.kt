/*
 * Shows one Bluetooth device's card and keeps it updated from device callbacks. The fragment
 * registers a CommandRouter that wraps its inner listener with the link's settings on attach, and
 * removes it on detach; between those two points the router's callbacks reach the listener. Each
 * callback forwards to an app.core function. Five callbacks also check whether the reported name
 * is this card's device name, and if so launch work on the main-thread scope. onViewCreated shows
 * the name and selects the device, and onDestroy cancels the scope so no launched work outlives
 * the fragment.
 */
package app.ui.cardpager

import android.widget.TextView
import app.core.logFileOld
import app.core.logFileRelevant
import app.core.logFileSizeResponse
import app.core.logProshivkaResponse
import app.core.logReadyToWriteFile
import app.core.logScriptResponse
import app.core.logWriteFileComplete
import app.core.logWriteFileError
import app.core.onConnected
import app.core.onConnecting
import app.core.onDataResponse
import app.core.onDisconnected
import app.core.onPowerResponse
import app.core.onProgressResponse
import app.core.onTemperatureResponse
import app.device.commands.CommandCallback
import kotlinx.coroutines.launch
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.calibration.bridge.DeviceLink
import app.device.commands.CommandRouter
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * One device's card on the code-info screen: connects the device through the service app and shows
 * the code it reports on connecting, module firmware and script versions.
 */
class CodeInfoCardFragment(val device: BluetoothDevice, private val link: DeviceLink) : Fragment() {

    /**
     * Assigned only in onCreateView, so reading any of these views before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvScriptInfo : TextView
    private lateinit var tvModuleInfo : TextView
    lateinit var tvProshivkaInfo: TextView
    lateinit var tvDeviceState: TextView
    lateinit var cardView: CardView
    /** Views change here, on the main thread. */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built with the fragment, so each card instance has its own router and listener, registered
     * and removed as one object.
     */
    private val router = CommandRouter(DeviceEventListener())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens on attach, before onCreateView, so callbacks can arrive before the
        // views exist.
        link.settings.addIntegration(router)
    }

    override fun onDetach() {
        link.settings.removeIntegration(router)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_code_info_card, container, false)
        cardView = view.findViewById(R.id.cardView)
        tvDeviceState = view.findViewById(R.id.tvInformation)
        tvModuleInfo = view.findViewById(R.id.tvModuleInfo)
        tvProshivkaInfo = view.findViewById(R.id.tvProshivkaInfo)
        tvScriptInfo = view.findViewById(R.id.tvScriptInfo)
        // Sets the maximum elevation to eight times the current one, for example 4 becomes 32, so
        // the elevation can later be raised that far without exceeding the maximum.
        cardView.maxCardElevation = cardView.cardElevation * 8
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvDeviceName).text = device.name
        // The device is selected only after its name is on screen. Both the name and the address
        // are passed.
        link.settings.selectDevice(device.name, device.address)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After cancel this scope accepts no more work, so launches on it made later do nothing.
        scope.cancel()
    }

    /**
     * Declared inner so the callbacks can reach device, scope and the card's views.
     */
    inner class DeviceEventListener: CommandCallback {
        /** The card this listener reports to, for the tasks it launches. */
        val fragment get() = this@CodeInfoCardFragment

        override fun pairDevice(deviceName: String, v: String) {
           logFileSizeResponse(deviceName,v)
        }

        override fun onDeviceConnected(deviceName:String) {
            logReadyToWriteFile(deviceName)
        }

        override fun onDeviceLost(deviceName:String) {
            logWriteFileError(deviceName)
        }

        override fun onDeviceEvent(deviceName:String,v:String) {
            onTemperatureResponse(this,deviceName,v)
        }

        override fun onDeviceAdded(deviceName:String) {
           onConnecting(this,deviceName);
            // BluetoothDevice.name can be null, and then it never equals a reported name, so no
            // task is launched.
            if (device.name == deviceName) {
                scope.launch(block = OnDeviceOpenedTask(this));
            }
        }

        override fun setDeviceLabel(deviceName:String,v: String) {
            logProshivkaResponse(deviceName,v)
            if (device.name == deviceName) {
                scope.launch(block = OnDeviceValueTask(this, v));
            }
        }

        override fun  onScriptResponse(deviceName:String, v:String) {
            logScriptResponse(deviceName,v)
            if (device.name == deviceName) {
                // Both views are set in one task on the main thread. The script text wraps v in
                // brackets, for example v "1.2" gives " Скрипт[1.2]".
                scope.launch{
                    this@CodeInfoCardFragment.tvModuleInfo.text = ("Данные о модуле: ");
                    tvScriptInfo.text = " Скрипт[$v]";}
            }
        }

        override fun onDeviceFound(deviceName:String) {
            onDisconnected(this,deviceName)
            if (device.name == deviceName) {
                scope.launch(block = OnDeviceClosedTask(this));
            }
        }

        override fun startScan(deviceName:String) {
            logWriteFileComplete(deviceName)
        }

        override fun stopScan(deviceName:String) {
            logFileOld(deviceName)
        }

        /**
         * Callbacks without a name check, like this one, forward readings for every device, not
         * only this card's device.
         */
        override fun onReading(deviceName:String, v: Double) {
            onProgressResponse(this,deviceName,v)
        }

        override fun onBatch(data: HashMap<String, String>) {
            onDataResponse(this,data)
        }

        override fun disconnectDevice(deviceName: String) {
            logFileRelevant(deviceName)
        }

        override fun onIntReading(deviceName: String,v: Int) {
            onPowerResponse(this,deviceName,v)
        }

        override fun onDeviceRemoved(deviceName:String) {
            onConnected(this,deviceName)
            if (device.name == deviceName) {
                scope.launch(block = OnDeviceErrorTask(this));
            }
        }

    }
}
