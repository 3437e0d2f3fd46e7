/*
 * Times how quickly each BLE device whose advertised name contains deviceNameFilter is first seen
 * under three scan modes. A session runs maxRepeats rounds in each of LOW_LATENCY, BALANCED and
 * LOW_POWER. Each round is started by startScan, which also schedules a RefreshTask after
 * scanDuration, and nextScanStep moves to the next round or mode. Scan results are handled on the
 * IO dispatcher under a lock on the view model, the same lock held by the synchronized
 * resetSearch, nextScanStep and stopSearch. After the last round, each device's averages are
 * formatted and handed to the list adapter on the main thread.
 */
package app.checkwork.search

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import app.adapter.ResultAdapter
import app.firmware.SearchDeviceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import kotlin.math.round

class BleScanViewModel(application: Application) : AndroidViewModel(application) {
    // найденные устройства и устройств со средним результатом на телефоне
    private val deviceNameFilter = "NEVA"
    /**
     * Device name to the milliseconds until its first sighting in each round.
     */
    private val searchSpeedHigh = hashMapOf<String, ArrayList<Int>>()
    /**
     * Same shape as searchSpeedHigh, for BALANCED and LOW_POWER rounds; entries carry over across
     * the rounds of a mode and are cleared only by resetSearch.
     */
    private val searchSpeedBalanced = hashMapOf<String, ArrayList<Int>>()
    private val searchSpeedLow = hashMapOf<String, ArrayList<Int>>()
    /**
     * Holds names in first-seen order, without duplicates; the result list gets one row per name
     * in this order, even for a device seen in only some modes.
     */
    private val foundDevices = arrayListOf<String>()
    @JvmField
    val isScanning = ObservableBoolean(false)
    @JvmField
    val progress = ObservableInt(0)
    @JvmField
    val listState = ObservableField(ResultAdapter())
    @JvmField
    val priorityItems = SearchDeviceResult("BLE priority:", "High", "Balanced", "Low")
    private var timer = Timer()
    /**
     * The 1-based round within the current mode, from 1 to maxRepeats; it is also the number of
     * samples a device needs before a callback may end the round.
     */
    private var repeatCount = 1
    private var isFirstScan = true
    private val maxRepeats = 3
    private val scanDuration: Long = 15000 // scan duration (in milli seconds)
    /**
     * Wall-clock start of the current round, set in startScan; every sample is measured from it.
     */
    private var scanTime: Long = 0
    @JvmField
    var scanPriority = ScanSettings.SCAN_MODE_LOW_LATENCY
    /**
     * Delegates to scanPriority, so the mode changes made in nextScanStep show in that public
     * field.
     */
    private var scanSettingsValue by ::scanPriority

    // обработка результатов сканирования в фоновом потоке
    private val workScope = CoroutineScope(Dispatchers.IO)
    // корутина обновления UI, выполняющая сортировку и форматирование с обновлением списка в UI потоке
    private val uiScope = CoroutineScope(Dispatchers.Main)

    private var bluetoothAdapter: BluetoothAdapter? = null

    init {
        getApplication<Application>().applicationContext
            .packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

        val bluetoothManager =
            getApplication<Application>().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The adapter is null on a device without Bluetooth; every later use goes through a safe
        // call, so it then does nothing.
        bluetoothAdapter = bluetoothManager.adapter
        bluetoothAdapter?.isEnabled
    }

    private val scanCallback = ScanResultTask()

    private inner class ScanResultTask: ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)

            // Results are handled off the callback thread, on the IO dispatcher.
            workScope.launch {
                // one at a time: the maps and the scan step are shared by the IO threads and the timer's
                synchronized(this@BleScanViewModel) {
                // A result with no scan record or advertised name is dropped; the match below is
                // case-sensitive and may hit anywhere in the name.
                val deviceName = result?.scanRecord?.deviceName ?: return@launch

                if (deviceName.isNotEmpty() && deviceName.contains(deviceNameFilter)) {
                    if (! foundDevices.contains(deviceName)) {
                        foundDevices.add(deviceName)
                    }

                    // Each mode writes to its own map; any other scan mode records nothing.
                    val currentMap = when (scanSettingsValue) {
                        ScanSettings.SCAN_MODE_LOW_POWER -> searchSpeedLow
                        ScanSettings.SCAN_MODE_BALANCED -> searchSpeedBalanced
                        ScanSettings.SCAN_MODE_LOW_LATENCY -> searchSpeedHigh
                        else -> null
                    }

                    if (currentMap != null) {
                        if (currentMap[deviceName] == null) {
                            // Time from this round's scan start to the device's first sighting in
                            // the round.
                            currentMap[deviceName] = arrayListOf((System.currentTimeMillis() - scanTime).toInt())
                        } else if (currentMap[deviceName]?.size!! < repeatCount) {
                            // A later sighting adds a sample only while the list is shorter than
                            // repeatCount. For example, in round 2 a device holding one sample
                            // gets its second, and further sightings in that round add nothing.
                            val currentTime = System.currentTimeMillis() - scanTime
                            currentMap[deviceName]?.add(currentTime.toInt())
                        }

                        // A round ends once every device in the current mode's map has repeatCount
                        // samples. During the first pass it is never ended from here.
                        val isEndOfScan = currentMap.values.all{ it.size == repeatCount }
                        // nextScanStep is synchronized on the same object this block already
                        // holds, so the call re-enters that lock.
                        if (isEndOfScan && !isFirstScan) nextScanStep()
                    }
                }
            }
            }
        }
    }

    private fun formatAverage(values: ArrayList<Int>?): String {
        // Values are milliseconds; the result is seconds with two decimals, e.g. average 1234 ms
        // gives round(123.4) = 123, then 1.23. A device never seen in that mode shows ">" plus
        // scanDuration in seconds, e.g. >15.
        return if (values == null) ">${scanDuration/1000}\u0441" else "${round(values.average() / 10) / 100}c"
    }

    /**
     * Clears every sample, the name list and the shown rows, and returns to round 1; scanPriority
     * is left as it is, so the mode stays where the last session ended.
     */
    @Synchronized
    fun resetSearch() {
        isFirstScan = true

        foundDevices.clear()
        searchSpeedBalanced.clear()
        searchSpeedHigh.clear()
        searchSpeedLow.clear()

        listState.get()?.setItems(listOf())

        repeatCount = 1
        progress.set(0)
    }

    @Synchronized
    fun nextScanStep() {
        // Only the first call clears isFirstScan; from then on, callbacks can end rounds.
        if (isFirstScan) {
            isFirstScan = false
        }
        // The previous round's scan stops before restarting with the new settings.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)

        // Each mode runs maxRepeats rounds. The modes go LOW_LATENCY, then BALANCED, then
        // LOW_POWER, and the results are built after the last LOW_POWER round.
        if (repeatCount < maxRepeats) {
            // Progress rises by maxRepeats only on repeat steps, not on mode changes.
            progress.set(progress.get() + maxRepeats)
            repeatCount++
        } else if (scanSettingsValue == ScanSettings.SCAN_MODE_BALANCED || scanSettingsValue == ScanSettings.SCAN_MODE_LOW_LATENCY) {
            // After the third round of a mode, for example repeatCount 3 in BALANCED, the mode
            // moves to LOW_POWER and counting restarts at 1; LOW_POWER at round 3 instead takes
            // the final branch.
            scanSettingsValue = when (scanSettingsValue) {
                ScanSettings.SCAN_MODE_BALANCED -> ScanSettings.SCAN_MODE_LOW_POWER
                ScanSettings.SCAN_MODE_LOW_LATENCY -> ScanSettings.SCAN_MODE_BALANCED
                else -> return
            }

            repeatCount = 1
        } else {
            // if last scan
            val list = foundDevices.mapTo(arrayListOf()) { device ->
                SearchDeviceResult(
                    device,
                    formatAverage(searchSpeedHigh[device]),
                    formatAverage(searchSpeedBalanced[device]),
                    formatAverage(searchSpeedLow[device])
                )
            }
            // The rows are built under the lock, one per found device, and only handed to the
            // adapter on the main thread.
            uiScope.launch {
                // сортировка и отображение результатов поиска в потоке обновления UI
                listState.get()?.setItems(list)
            }

            // уведомление об окончании поиска устройств
            isScanning.set(false)
            // Returns without starting another scan, so the session ends with the scanner already
            // stopped.
            return
        }

        // Reached after a repeat or a mode change: the next round starts at once in the current
        // mode.
        val filters = createScanFilters()
        val settings = createScanSettings(scanSettingsValue)
        startScan(filters, settings)
    }

    /**
     * Starts one round. With no adapter at all, isEnabled is null rather than false, so the else
     * branch runs: the scanner calls do nothing, but the timer is still scheduled.
     */
    fun startScan(filters: List<ScanFilter>, settings: ScanSettings) {
        // When the adapter is off, enabling is only requested, and no scan or timer is started.
        if (bluetoothAdapter?.isEnabled == false) {
            bluetoothAdapter?.enable()
        }
        else {
            scanTime = System.currentTimeMillis()
            bluetoothAdapter?.bluetoothLeScanner?.startScan(
                filters,
                settings,
                scanCallback
            )
            // Cancelling drops any task still pending from an earlier round, so a round the
            // callback ended early does not leave a second timer running.
            timer.cancel()
            timer.purge()
            // A cancelled Timer cannot schedule again, so each round gets a new one.
            timer = Timer()
            timer.schedule(RefreshTask(this), scanDuration)
        }
    }

    /**
     * Stops the scan, wipes all results and cancels the pending timer task; a new session has to
     * go through startScan again.
     */
    @Synchronized
    fun stopSearch() {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        resetSearch()

        timer.cancel()
        timer.purge()

        isScanning.set(false)
    }

    fun createScanFilters(): ArrayList<ScanFilter> {
        // An empty filter matches every device; the name check happens in the callback.
        val mScanFilter: ScanFilter = ScanFilter.Builder().build()
        return arrayListOf(mScanFilter)
    }

    fun createScanSettings(scanType: Int): ScanSettings {
        return ScanSettings.Builder().setScanMode(scanType).build()
    }

    /**
     * Runs stopSearch so that no scan or timer outlives the view model.
     */
    override fun onCleared() {
        stopSearch()
    }
}
