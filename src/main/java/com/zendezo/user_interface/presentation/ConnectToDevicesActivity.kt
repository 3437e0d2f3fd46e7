/*
 * Scans for Bluetooth LE devices whose advertised names start with one of two prefixes, groups
 * them into pairs and shows each pair as a card the user can pick. The first start and each
 * refresh call scanDeviceStart, which resets earlier state, starts a scan, and schedules a stop
 * after five seconds while a second timer advances the progress bar. Scan results arrive on IO
 * coroutines and go into a shared set guarded by the activity lock. The stop task merges in the
 * devices held by the DeviceLink, matches names by suffix and adds each new pair to the pager.
 * Choosing a card returns the two devices to the caller as the activity result.
 */
package com.zendezo.user_interface.presentation

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.ArraySet
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zendezo.injector.ServiceNevaApp as App
import app.calibration.bridge.DeviceLink
import com.zendezo.serviceneva.R
import app.ui.binding2.DeviceConnectBinding
import app.adapter.DeviceLogAdapter
import app.connect2.CardPageTransformer
import app.connect2.ConnectPagerAdapter
import app.connect.OnChoiceDeviceToConnectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class ConnectToDevicesActivity : AppCompatActivity() {

    /**
     * Lists the names of matching devices as they are found; cleared at the start of each scan.
     */
    private val logAdapter = DeviceLogAdapter()
    /**
     * Scan results are handled on this scope, so foundDevices is touched from worker threads as
     * well as the main thread.
     */
    private val scanScope = CoroutineScope(Dispatchers.IO)
    private val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set in onCreate from the application's dependencies; its settings.devices are merged into
     * each scan's results when the stop task runs.
     */
    private lateinit var peripheryIntegrationContainer: DeviceLink
    /**
     * Equal devices are kept once, so repeated advertisements of one device, or a device also held
     * by DeviceLink, give a single entry.
     */
    private val foundDevices = ArraySet<BluetoothDevice>()
    /**
     * Pairs already turned into cards; checked in either order so that A,B and B,A give one card.
     */
    private val devicePairs = mutableListOf<Pair<BluetoothDevice, BluetoothDevice>>()
    private lateinit var binding: DeviceConnectBinding
    /**
     * Names are matched with startsWith, and the rest of the name after the prefix is the suffix
     * used for pairing.
     */
    private val deviceNamePrefixFirst = "NEVA-1"
    private val deviceNamePrefixSecond = "NEVA-KI"
    /**
     * Both timers are made anew in each scanDeviceStart; resetScan checks isInitialized before
     * cancelling them.
     */
    private lateinit var timer: Timer
    private lateinit var timerUi: Timer
    private val bluetoothManagerLazy: BluetoothManager by lazy {
        getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * Null when the device has no Bluetooth adapter; every caller goes through safe calls.
     */
    private val bluetoothAdapterLazy: BluetoothAdapter? by lazy {
        bluetoothManagerLazy.adapter
    }

    private fun scanDeviceStart() {
        logAdapter.clear()
        // The service keeps its paired devices across scans; they are merged in below.
        resetScan()
        timer = Timer()
        timerUi = Timer()
        // A fresh adapter per scan drops cards from the previous scan; the 2 dp elevation becomes
        // 6 px on a screen of density 3.0.
        connectCardAdapter =
            ConnectPagerAdapter(supportFragmentManager, dpToPixels(2, this))
        connectShadowTransformer = CardPageTransformer(
            binding.viewPagerDeviceConnect, connectCardAdapter
        )
        binding.viewPagerDeviceConnect.adapter = connectCardAdapter
        binding.viewPagerDeviceConnect.setPageTransformer(false, connectShadowTransformer)
        connectShadowTransformer.scaleEnabled = true
        // An empty ScanFilter lets every advertisement through; name filtering happens in
        // ScanResultCallback.
        getBluetoothAdapter()?.bluetoothLeScanner?.startScan(
            listOf(ScanFilter.Builder().build()),
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
        // Hides the pull-to-refresh spinner at once; scan progress is shown by pbHorizontal
        // instead.
        binding.checkControlLayout.isRefreshing = false
        // Fires once, 5000 ms after the scan starts, on the timer's own thread, so the UI work is
        // moved to uiScope.
        timer.schedule(object : TimerTask() {
            override fun run() {
                getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
                uiScope.launch {
                    with(binding.pbHorizontal) {
                        visibility = View.GONE
                    }
                    // The lock keeps scan coroutines on IO threads from adding to foundDevices
                    // while it is rebuilt and iterated.
                    synchronized(this@ConnectToDevicesActivity) {
                        // Rebuilding the set from the list plus the DeviceLink devices removes
                        // duplicates between the two sources.
                        val devicesExist =
                            foundDevices.toList() + peripheryIntegrationContainer.settings
                                .devices
                        foundDevices.clear()
                        foundDevices.addAll(devicesExist)
                        // Compares every device with every device, so n devices cost n×n checks
                        // and each matching pair is met twice, once in each order.
                        foundDevices.forEach { deviceAlfa ->
                            if (deviceAlfa.name == null) return@forEach
                            val suffixAlfa = extractDeviceSuffix(deviceAlfa.name)
                            if (suffixAlfa != null) {
                                foundDevices.forEach { deviceBeta ->
                                    if (deviceBeta.name == null) return@forEach
                                    val suffixBeta = extractDeviceSuffix(deviceBeta.name)
                                    // Example: "NEVA-1A7" and "NEVA-KIA7" both give suffix "A7"
                                    // and differ in name, so they pair; two devices both named
                                    // "NEVA-1A7" do not, as their names are equal.
                                    if (suffixAlfa == suffixBeta) {
                                        if (deviceAlfa.name != deviceBeta.name) {
                                            // When the loop reaches (NEVA-KIA7, NEVA-1A7) after
                                            // (NEVA-1A7, NEVA-KIA7) was stored, this check finds
                                            // the reversed pair and skips it.
                                            if (!devicePairs.any { (first, second) ->
                                                    (first == deviceAlfa && second == deviceBeta) || (first == deviceBeta && second == deviceAlfa)
                                                }) {
                                                devicePairs.add(Pair(deviceAlfa, deviceBeta))
                                                // Launched as a separate coroutine on the main
                                                // dispatcher, so the card is added after the pairing
                                                // loop ends and outside the lock.
                                                uiScope.launch {
                                                    connectCardAdapter.addCard(
                                                        deviceAlfa,
                                                        deviceBeta,
                                                        deviceSelectionListener
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }, 5000)
        // After a 200 ms delay it adds 1 every 25 ms, so about 192 steps have passed when the 5000
        // ms stop runs; it keeps ticking until resetScan cancels it.
        timerUi.schedule(object : TimerTask() {
            override fun run() {
                with(binding.pbHorizontal) {
                    progress += 1
                }
            }
        }, 200, 25)
    }

    /**
     * Also runs before the first scan and on destroy, which is why each lateinit field is checked
     * with isInitialized first.
     */
    private fun resetScan() {
        if (this::timer.isInitialized) {
            timer.cancel()
            timer.purge()
        }
        if (this::timerUi.isInitialized) {
            timerUi.cancel()
            timerUi.purge()
            // Binding is always set here, since timerUi is only created in scanDeviceStart, which
            // runs after onCreate set binding.
            with(binding) {
                pbHorizontal.progress = 0
                pbHorizontal.visibility = View.VISIBLE
            }
        }
        getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        synchronized(this@ConnectToDevicesActivity) {
            foundDevices.clear()
        }
        // On the first call from scanDeviceStart the adapter does not exist yet; later calls drop
        // old pairs and cards together so the two stay in step.
        if (this::connectCardAdapter.isInitialized) {
            devicePairs.clear()
            connectCardAdapter.clear()
        }
    }

    lateinit var connectCardAdapter: ConnectPagerAdapter
    private lateinit var connectShadowTransformer: CardPageTransformer

    // Checks under the activity lock whether the advertised name starts with the given prefix.
    @Synchronized
    private fun String?.containsDeviceName(otherDeviceName: String): Boolean =
        this?.startsWith(otherDeviceName) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must be App; the cast throws ClassCastException otherwise.
        peripheryIntegrationContainer =
            (applicationContext as App).getDependencies().getDeviceLink()
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_connect_to_devices)
        setContentView(binding.root)
        binding.rvSearchLog.adapter = logAdapter
        with(binding.toolbar) {
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        val hasBlE = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        // The scan starts only when the adapter exists and is enabled; otherwise a toast asks the
        // user to turn on Bluetooth and the activity closes.
        if (getBluetoothAdapter() != null || hasBlE) {
            if (getBluetoothAdapter()?.isEnabled == true) {
                scanDeviceStart()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Включите Bluetooth",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        } else {
            Toast.makeText(applicationContext, "Включите Bluetooth", Toast.LENGTH_LONG)
                .show()
            finish()
        }
        // Each pull-to-refresh restarts the whole scan, which first clears the previous results.
        binding.checkControlLayout.setOnRefreshListener { scanDeviceStart() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan and cancels both timers so their tasks do not touch the views after the
        // activity is gone.
        resetScan()
    }

    // Returns the part of the name after a known prefix; devices with equal suffixes form a pair.
    private fun extractDeviceSuffix(deviceName: String): String? {
        // Example: "NEVA-1A7" gives "A7", "NEVA-KIA7" gives "A7", "NEVA-1" gives "", and any other
        // name gives null.
        return when {
            deviceName.startsWith(deviceNamePrefixFirst) -> deviceName.substring(deviceNamePrefixFirst.length)
            deviceName.startsWith(deviceNamePrefixSecond) -> deviceName.substring(deviceNamePrefixSecond.length)
            else -> null
        }
    }

    /**
     * One instance is kept because stopScan must receive the same callback object that startScan
     * got.
     */
    private val scanCallback: ScanResultCallback = ScanResultCallback()

    @JvmField val deviceSelectionListener: OnChoiceDeviceToConnectListener = DeviceSelectionListener()

    private inner class ScanResultCallback : ScanCallback() {
        // Called for each advertisement; the work moves to scanScope, so several results may be
        // handled at once on IO threads.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            scanScope.launch {
                result?.let {
                    Log.d("DEBUG", "found ${result.scanRecord?.deviceName}")
                    // Only advertisements with a non-empty name are considered.
                    var canAddDevice = false
                    synchronized(this@ConnectToDevicesActivity) {
                        canAddDevice =
                            (result.scanRecord?.deviceName.isNullOrEmpty().not())
                    }
                    if (canAddDevice) {
                        // The advertised name decides the match, while the log shows
                        // result.device.name, and the log entry is skipped when that name is null.
                        if (result.scanRecord?.deviceName.containsDeviceName(deviceNamePrefixFirst)) {
                            synchronized(this@ConnectToDevicesActivity) { foundDevices.add(result.device) }
                            if (result.device.name != null)
                                runOnUiThread { logAdapter.addDevice(result.device.name) }
                        } else if (result.scanRecord?.deviceName.containsDeviceName(
                                deviceNamePrefixSecond
                            )
                        ) {
                            synchronized(this@ConnectToDevicesActivity) { foundDevices.add(result.device) }
                            if (result.device.name != null)
                                runOnUiThread { logAdapter.addDevice(result.device.name) }
                        }
                    }
                }
            }
        }
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? {
        return bluetoothAdapterLazy
    }

    // The card elevation: dp converted to pixels with the screen density.
    private fun dpToPixels(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    private inner class DeviceSelectionListener : OnChoiceDeviceToConnectListener {
        override fun onDevicesChosen(vararg device: BluetoothDevice?) {
            // Any count other than two, including zero, returns RESULT_CANCELED.
            if (device.size == 2) {
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        // The caller reads the two devices back by these keys.
                        putExtra("deviceFirst", device[0])
                        putExtra("deviceSecond", device[1])
                    })
            } else {
                setResult(RESULT_CANCELED)
            }
            // The activity closes after every choice, with either result.
            finish()
        }
    }

}
