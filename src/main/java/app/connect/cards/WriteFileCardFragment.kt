/*
 * Builds one device's card. Views are found in onCreateView and given their texts and click
 * handlers in onViewCreated. A CommandRouter wrapping CardDeviceListener is registered with
 * link.settings from onAttach to onDetach, so device events reach the card only while it is
 * attached. The connect, disconnect and write buttons call selectDevice, sendDevice and
 * WriteClickListener, and the results come back as events through that listener. The firmware is
 * loaded on the first read of firmware.value, and both coroutine scopes live until onDestroy
 * cancels them.
 */
package app.connect.cards

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.calibration.bridge.DeviceLink
import app.device.commands.CommandRouter
import app.firmware.FirmwareSource
import app.firmware.ModeType
import com.zendezo.serviceneva.R
import device.command.CommandSender
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * One device's card on a write screen: connects the device through the service app and, on its write
 * button, sends the device the file the mode picks for it by its name (header first, the body once the
 * device is ready to write, see restartScan), showing what the device answers (CardDeviceListener).
 */
class WriteFileCardFragment(
    val device: BluetoothDevice,
    private val mode: ModeType,
    private val link: DeviceLink
) : Fragment() {

    /** The card's work as its texts name it. */
    val currentStep = CardWork(mode)
    val deviceInfo = currentStep

    /** The mode's loader, holding the file for this device once first asked. */
    val firmware: Lazy<FirmwareSource> = lazy {
        // Computed at the first read of firmware.value, for example in restartScan, and then kept;
        // requireContext throws if the card is not attached at that moment.
        mode.handler.apply { storeData(requireContext(), device.name) }
    }
    /**
     * Each get returns link.settings; the provider holds no instance of its own.
     */
    val integrationService: Provider<CommandSender> = Provider { link.settings }

    /** Views change here, on the main thread. */
    val scope = CoroutineScope(Dispatchers.Main)
    /** The write and its wait for the device's answer run here. */
    val viewScope = CoroutineScope(Dispatchers.IO)

    /** Set when the device ended the write itself (file relevant or old), so no timeout restarts it. */
    @Volatile
    var disconnected = false
    val progressState = WriteProgress()
    val progressHelper get() = progressState
    val fileWriter get() = progressState

    lateinit var cardView: CardView
    lateinit var statusText: TextView
    val statusView get() = statusText
    lateinit var pbConnecting: ProgressBar
    lateinit var btnConnect: Button
    lateinit var btnDisconnect: Button
    /** The write button. */
    lateinit var actionView: View
    lateinit var resultView: View

    /**
     * One instance for the card's whole life, so onDetach removes the same router that onAttach
     * added.
     */
    private val listener = CommandRouter(CardDeviceListener(this))

    /** 0: the device can't take a write (not connected); otherwise it can, and the write button shows. */
    fun setWriteState(state: Int) {
        // Any value but 0, for example 1 from OnConnectedCoroutine, shows the button; INVISIBLE
        // keeps the button's space in the layout.
        actionView.visibility = if (state == 0) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handlers this router triggers use the lateinit views, which are first assigned in
        // onCreateView, after attach.
        link.settings.addIntegration(listener)
    }

    override fun onDetach() {
        link.settings.removeIntegration(listener)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_write_file_card, container, false)
        cardView = view.findViewById(R.id.cardView)
        statusText = view.findViewById(R.id.tvInformation)
        pbConnecting = view.findViewById(R.id.progressBar2)
        btnConnect = view.findViewById(R.id.btnConnect)
        btnDisconnect = view.findViewById(R.id.btnDisconnect)
        actionView = view.findViewById(R.id.btnWrite)
        resultView = view.findViewById(R.id.ivResult)
        cardView.maxCardElevation = cardView.cardElevation * 8
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvDeviceName).text = device.name
        statusText.text = "Устройство доступно для подключения"
        // selectDevice gets both the name and the address, sendDevice only the name; what follows
        // comes back as events to the listener.
        btnConnect.setOnClickListener { link.settings.selectDevice(device.name, device.address) }
        btnDisconnect.setOnClickListener { link.settings.sendDevice(device.name) }
        actionView.setOnClickListener(WriteClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scopes are created once per instance and never recreated, so nothing launched on
        // them afterwards runs.
        scope.cancel()
        viewScope.cancel()
    }
}

/** How a write card names its work: "Инициализация" (name, title), "инициализации" (time: "во время ..."). */
class CardWork(mode: ModeType) {
    val name = mode.displayName
    val title = mode.displayName
    val time = mode.key
}

/** A card's write, from its write button to the device's last answer about it. */
class WriteProgress {
    /**
     * Volatile, so a change made on one thread, for example stop from a device callback, is seen
     * on the main thread.
     */
    @Volatile
    var running = false
        private set
    /** The device that took the file last. */
    @Volatile
    var written: String? = null
        private set

    /** The one told when the write is over. */
    fun controller() = this

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun markWritten(deviceName: String) {
        written = deviceName
    }

    /**
     * Only stops the write; markWritten is the call that records a device name.
     */
    fun complete(deviceName: String) {
        stop()
    }
}

/** The device is ready for the body (or never answered the header in time): the body goes out. */
fun restartScan(fragment: WriteFileCardFragment) {
    // Runs on the caller's thread, for example the device callback in onDeviceConnected, and sends
    // the whole firmware array in one call.
    fragment.integrationService.get().sendData(fragment.device.name, fragment.firmware.value.firmwareBytes)
}

fun statusView(fragment: WriteFileCardFragment): TextView = fragment.statusText
