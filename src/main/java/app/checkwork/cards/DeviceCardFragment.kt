/*
 * Shows one Bluetooth device as a card in the pager, with its name, status text, connect and
 * disconnect buttons and a spinner, and tints the card while the device is connected. onAttach
 * restores the device from the arguments, takes the application's link if the constructor gave
 * none, and registers a MessageDispatcher wrapping DeviceObserver with the link's settings.
 * onDetach removes that same dispatcher, so the registration lasts from attach to detach.
 * onViewCreated sets the first state from settings.devices, and the buttons pass the device to
 * settings. DeviceObserver then updates the card through cardView, informationView, setCardColor
 * and the companion's view getters.
 */
package app.checkwork.cards

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.calibration.bridge.DeviceLink
import app.core.AppComponent
import app.device.periphery.MessageDispatcher
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class DeviceCardFragment() : Fragment() {
    // The fragment manager re-creates a card through the no-argument constructor, so the device
    // travels in the arguments and a re-created card takes the application's link in onAttach.
    lateinit var device: BluetoothDevice
    /**
     * Set either by the secondary constructor or in onAttach; onDetach reads it, so it must be set
     * before attach completes.
     */
    private lateinit var bluetoothManager: DeviceLink

    /**
     * The device is stored under the key "device", which onAttach reads back with !!, so a card
     * whose arguments lack it fails on attach.
     */
    constructor(device: BluetoothDevice, bluetoothManager: DeviceLink) : this() {
        arguments = Bundle().apply { putParcelable("device", device) }
        this.bluetoothManager = bluetoothManager
    }

    private lateinit var mCardView: CardView
    private lateinit var tvInformation: TextView
    private lateinit var tvDeviceName: TextView
    private lateinit var btnConnect: Button
    private lateinit var btnDisconnect: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var cardContent : ConstraintLayout
    /** The card and its status text, for the pager (CardFragmentPagerAdapter) and DeviceObserver. */
    lateinit var cardView: CardView
    lateinit var informationView: TextView
    @JvmField val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built once with the fragment, so the instance removed in onDetach is the one added in
     * onAttach.
     */
    private val stateObserver = MessageDispatcher(DeviceObserver(this))

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        bluetoothManager.settings.removeIntegration(stateObserver)
        super.onDetach()
    }

    /**
     * Only two inputs animate: secondaryLightColor fades from transparent to that colour, and 0
     * fades from that colour back to transparent, each over 250 ms. Any other value returns
     * without animating. Each call starts a new animator, and no running animator is cancelled
     * first.
     */
    private fun animateCardBackground(targetColorRes: Int) {
        val x = if (targetColorRes == R.color.secondaryLightColor) {
            ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, requireContext().getColor(R.color.secondaryLightColor)).apply {
                duration = 250 // Длительность анимации в миллисекундах
            }
        } else if (targetColorRes == 0) {
            ValueAnimator.ofObject(ArgbEvaluator(), requireContext().getColor(R.color.secondaryLightColor), Color.TRANSPARENT).apply {
                duration = 250 // Длительность анимации в миллисекундах
            }
        } else {
            return
        }

        // Each frame writes the interpolated ARGB int to cardContent, which exists only after
        // onCreateView, so this must not run earlier.
        x.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            cardContent.setBackgroundColor(color)
        }

        x.start()
    }

    /** DeviceObserver's name for animateCardBackground. */
    fun setCardColor(targetColorRes: Int) = animateCardBackground(targetColorRes)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        device = requireArguments().getParcelable("device")!!
        // The link is fetched only for a card the fragment manager re-created, because the
        // secondary constructor already set it.
        if (!::bluetoothManager.isInitialized)
            bluetoothManager = (context.applicationContext as AppComponent).dependencies.getDeviceLink()
        bluetoothManager.settings.addIntegration(stateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflater.inflate(R.layout.fragment_adapter, container, false)
        mCardView = binding.findViewById(R.id.cardView)
        tvDeviceName = binding.findViewById(R.id.tvDeviceName)
        tvInformation = binding.findViewById(R.id.tvInformation)
        btnConnect = binding.findViewById(R.id.btnConnect)
        btnDisconnect = binding.findViewById(R.id.btnDisconnect)
        cardContent = binding.findViewById(R.id.card_content)
        progressBar = binding.findViewById(R.id.progressBar2)
        cardView = mCardView
        informationView = tvInformation

        // The maximum is eight times the current elevation, e.g. 2dp gives 16dp.
        mCardView.maxCardElevation = mCardView.cardElevation * 8
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvDeviceName.text = device.name
        tvInformation.text = "Устройство доступно для подключения"
        btnConnect.visibility = View.VISIBLE
        btnDisconnect.visibility = View.INVISIBLE
        // The card starts in the available state and uncoloured; the loop below overrides this if
        // the device is already connected.
        animateCardBackground(0)
        // The match uses BluetoothDevice equality against each device the settings hold.
        bluetoothManager.settings.devices.forEach {
            if (device == it ) {
                tvInformation.text = "Устройство подключено"
                btnConnect.visibility = View.INVISIBLE
                btnDisconnect.visibility = View.VISIBLE
                animateCardBackground(R.color.secondaryLightColor)
            }
        }
        // Connecting needs both a name and an address, and both are passed to selectDevice.
        btnConnect.setOnClickListener {
            device.name?.let {
                device.address?.let {
                        device.name.let {
                            device.address.let {
                                bluetoothManager.settings.selectDevice(device.name, device.address)
                            }
                        }
                }
            }
        }
        // Disconnecting also needs both values to be non-null, but only the name is passed to
        // sendDevice.
        btnDisconnect.setOnClickListener {
            device.name?.let {
                device.address?.let {
                    device.name.let {
                        bluetoothManager.settings.sendDevice(device.name)
                    }
                }
            }
        }
    }

    /**
     * These getters read lateinit views, so they are valid only after onCreateView has run.
     */
    companion object {
        // The three status views DeviceObserver toggles: the connect button shows the device is
        // available (disconnected), the disconnect button that it is connected, the spinner that
        // it is connecting.
        @JvmStatic
        fun getDisconnectedView(fragment: DeviceCardFragment): View = fragment.btnConnect

        @JvmStatic
        fun getConnectedView(fragment: DeviceCardFragment): View = fragment.btnDisconnect

        @JvmStatic
        fun getConnectingView(fragment: DeviceCardFragment): View = fragment.progressBar
    }
}
