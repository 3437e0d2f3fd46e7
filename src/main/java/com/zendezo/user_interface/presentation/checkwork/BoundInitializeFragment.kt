/*
 * Scans for Bluetooth LE devices whose names contain one of two name fragments and shows each
 * device it finds as a card in a ViewPager. onAttach fetches the DeviceLink, onCreateView binds
 * the pager, and onViewCreated wires up insets, navigation and pull-to-refresh, then starts a scan
 * or navigates up when Bluetooth is unusable. startScanning resets state, seeds the list with
 * devices already connected over GATT, scans for five seconds, then turns the list into
 * AutoConnectFragment cards on the main thread. IO coroutines, a timer thread and the main thread
 * share discoveredDevices, which is locked on the fragment's monitor. onPause stops everything.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zendezo.core_ui.MirrorView
import com.zendezo.serviceneva.R

import app.checkwork.cards.AutoConnectFragment
import app.checkwork.cards.CardScaleListener
import app.checkwork.cards.CardStatePagerAdapter
import app.calibration.bridge.DeviceLink
import app.calibration.provider.CalibrationComponent
import app.core.AppComponent
import app.transition2.TransitionsKt.createTransition
import app.ui.binding3.ObjectChecks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Timer
import java.util.TimerTask

class BoundInitializeFragment : Fragment() {
    /**
     * Views cached by id and filled lazily by findViewCached; cleared in onDestroyView so views
     * from a destroyed hierarchy are not returned later.
     */
    private val viewCache: HashMap<Int, View?> = hashMapOf()
    private var cardAdapter: CardStatePagerAdapter? = null
    private lateinit var viewPager: ViewPager
    /**
     * Lets code running on the timer thread hand view updates back to the main thread.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var cardShadowTransformer: CardScaleListener? = null
    /**
     * Shared by scan-callback coroutines, the timer thread and the main thread.
     */
    private val discoveredDevices: MutableList<BluetoothDevice> = ArrayList()
    private lateinit var peripheryContainer: DeviceLink

    /**
     * Both names are matched as substrings with contains, and both branches add the device the
     * same way.
     */
    private val secondaryDeviceName = "NEVA-KI"
    private val primaryDeviceName = "NEVA-1"

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val bluetoothManager: BluetoothManager by lazy {
        requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager.adapter
    }

    /**
     * Each scan result is handled on IO under the fragment's lock. It is added only if its
     * advertised name matches and no listed device has that name, so repeated advertisements from
     * one device add it once.
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            ioScope.launch {
                synchronized(this@BoundInitializeFragment) {
                    if (result != null && !result.scanRecord?.deviceName.isNullOrEmpty()) {
                        if (deviceNameContains(
                                result.scanRecord?.deviceName,
                                primaryDeviceName
                            )
                        ) {
                            if (newDevice(result.scanRecord?.deviceName, discoveredDevices)) {
                                discoveredDevices.add(result.device)
                            }
                        } else if (deviceNameContains(
                                result.scanRecord?.deviceName,
                                secondaryDeviceName
                            )
                        ) {
                            if (newDevice(result.scanRecord?.deviceName, discoveredDevices)) {
                                discoveredDevices.add(result.device)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null only while the fragment has no view. A null lookup is stored but not treated as
     * a hit, so the next call searches again.
     */
    private fun findViewCached(@IdRes id: Int): View? {
        var cachedView: View? = viewCache[id]
        if (cachedView != null) {
            return cachedView
        } else {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            viewCache[id] = cachedView
        }
        return cachedView
    }

    /**
     * timer fires once to end the scan, and progressTimer ticks the progress bar.
     */
    private var timer: Timer? = null
    private var progressTimer: Timer? = null

    private fun startScanning() {
        // Cancels earlier timers, stops any running scan and clears devices and cards, so a
        // refresh starts from empty.
        stopScanning()
        // Fresh Timer objects are needed because a cancelled Timer cannot schedule new tasks.
        timer = Timer()
        progressTimer = Timer()
        (findViewCached(R.id.checkControlLayout) as SwipeRefreshLayout).isRefreshing = false
        // A new adapter per scan. The second argument is 2 dp converted to pixels with the display
        // density.
        cardAdapter = CardStatePagerAdapter(
            requireActivity().supportFragmentManager,
            2 * requireActivity().resources.displayMetrics.density,
        )
        viewPager.adapter = cardAdapter
        cardShadowTransformer = CardScaleListener(viewPager, cardAdapter!!)
        viewPager.setPageTransformer(false, cardShadowTransformer)
        cardShadowTransformer?.setScaleEnabled(true)
        // Devices already connected over GATT go into the list with the same name filter and
        // de-duplication as scan results.
        for (bluetoothDevice in bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
            if (deviceNameContains(
                    bluetoothDevice.name,
                    primaryDeviceName
                )
            ) {
                if (newDevice(bluetoothDevice.name, discoveredDevices)) {
                    discoveredDevices.add(bluetoothDevice)
                }
            } else if (deviceNameContains(
                    bluetoothDevice.name,
                    secondaryDeviceName
                )
            ) {
                if (newDevice(bluetoothDevice.name, discoveredDevices)) {
                    discoveredDevices.add(bluetoothDevice)
                }
            }
        }
        // The empty ScanFilter lets every advertisement through. Name filtering happens in
        // scanCallback.
        bluetoothAdapter?.bluetoothLeScanner?.startScan(listOf(ScanFilter.Builder().build()),
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback)
        (findViewCached(R.id.pbHorizontal) as ProgressBar).visibility = View.VISIBLE

        // Runs once on the timer thread after 5000 ms. It stops the scan, then switches to the
        // main thread to hide the bar and build one card per collected device.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
                synchronized(this@BoundInitializeFragment) {
                    val tempList = discoveredDevices.toList()
                    discoveredDevices.clear()
                    discoveredDevices.addAll(tempList)
                }
                // Touching views and the adapter needs the main thread, hence uiScope.
                uiScope.launch {
                    (findViewCached(R.id.pbHorizontal) as ProgressBar).visibility = View.INVISIBLE
                    synchronized(this@BoundInitializeFragment) {
                        discoveredDevices.forEach {
                            cardAdapter!!.cardFragments.add(
                                AutoConnectFragment(
                                    it,
                                    peripheryContainer
                                )
                            )
                            // The adapter is notified after each card is added.
                            cardAdapter!!.notifyDataSetChanged()
                        }
                    }
                    (findViewCached(R.id.viewPager) as ViewPager).requestLayout()
                    (findViewCached(R.id.viewPager) as ViewPager).invalidate()
                }
            }
        }, 5 * 1000)

        // Adds 1 to the progress every 50 ms after a 99 ms delay, about 98 ticks before the 5 s
        // timer fires. It keeps ticking after that until stopScanning cancels it.
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                (findViewCached(R.id.pbHorizontal) as ProgressBar).progress =
                    (findViewCached(R.id.pbHorizontal) as ProgressBar).progress + 1
            }

        }, 99, 50)
    }

    /**
     * Works even when nothing has started: null timers are skipped, and the progress bar is only
     * reset when progressTimer exists.
     */
    private fun stopScanning() {
        timer?.cancel()
        timer?.purge()
        if (progressTimer != null) {
            progressTimer?.cancel()
            progressTimer?.purge()
            (findViewCached(R.id.pbHorizontal) as ProgressBar).progress = 0
            (findViewCached(R.id.pbHorizontal) as ProgressBar).visibility = View.VISIBLE
        }
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        synchronized(this) {
            discoveredDevices.clear()
        }
        if (cardAdapter != null) {
            // The card list is replaced with a new empty list rather than cleared in place.
            cardAdapter!!.cardFragments = arrayListOf()
            cardAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * No scan restarts on resume. Scanning resumes only through onViewCreated or pull-to-refresh.
     */
    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * peripheryContainer is set here, before any view exists, because every AutoConnectFragment
     * built later receives it. The application context must implement AppComponent or the cast
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent =
            requireActivity().applicationContext as AppComponent
        val component = appComponent.getDependencies()
        ObjectChecks.requireSet(component, CalibrationComponent::class.java)
        peripheryContainer = component.getDeviceLink()
    }

    /**
     * Shared-element transitions target workMirror: 200 ms on enter, 150 ms on return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = createTransition(
            200L, R.id.workMirror
        )
        sharedElementReturnTransition = createTransition(
            150L, R.id.workMirror
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * The transition names set below pair these views with shared elements. animatedContent acts
     * as one transition group.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        val content: ConstraintLayout = view.findViewById(R.id.content)
        val motionPreferenceArea: FrameLayout = view.findViewById(R.id.background)
        val animatedContent: CoordinatorLayout = view.findViewById(R.id.coordinator)
        val mirror: MirrorView = view.findViewById(R.id.card_mirror)
        motionPreferenceArea.transitionName = "bound_background"
        animatedContent.transitionName = "bound_card_content"
        mirror.transitionName = "bound_content"
        animatedContent.isTransitionGroup = true
        ViewCompat.setOnApplyWindowInsetsListener(
            view, InsetsListener(toolbar, content)
        )
        toolbar.setNavigationOnClickListener(NavigateUpListener)
        (findViewCached(R.id.checkControlLayout) as SwipeRefreshLayout).setOnRefreshListener {
            startScanning()
        }
        // If the adapter is null but BLE is reported, the next check still navigates up, because
        // isEnabled == true fails on null.
        val hasBLE: Boolean =
            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        // Bluetooth adapter isn't available. The device doesn't support Bluetooth.
        if (bluetoothAdapter == null && !hasBLE) {
            Navigation.findNavController(toolbar).navigateUp()
            return
        }
        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // navigates back.
        if (bluetoothAdapter?.isEnabled == true) {
            startScanning()
        } else {
            Navigation.findNavController(toolbar).navigateUp()
        }
    }

    /**
     * Moves the toolbar down by the top system inset and pads content on the left, right and
     * bottom while keeping its own top padding. It returns the insets unconsumed.
     */
    private class InsetsListener(
        private val toolbar: Toolbar, private val content: ConstraintLayout
    ) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val layoutParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            toolbar.layoutParams = layoutParams
            content.setPadding(
                insets.systemWindowInsetLeft,
                content.paddingTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
            return insets
        }
    }

    /**
     * A single stateless object shared by every instance of the fragment.
     */
    private object NavigateUpListener : View.OnClickListener {
        override fun onClick(v: View) {
            Navigation.findNavController(v).navigateUp()
        }
    }

    @Synchronized
    private fun newDevice(device: String?, devices: MutableList<BluetoothDevice>): Boolean {
        var result = true
        devices.forEach {
            if (it.name == device) {
                result = false
            }
        }
        return result
    }

    @Synchronized
    private fun deviceNameContains(name: String?, other: String): Boolean {
        return name != null && name.contains(other)
    }


    /**
     * viewPager is assigned here, before onViewCreated, because startScanning uses it straight
     * away.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_create_auto_connect, container, false)
        viewPager = rootView.findViewById(R.id.viewPager)
        return rootView
    }


}
