/*
 * Runs a device calibration screen: it holds a calibration session, a draggable and swipeable
 * result list over that session's list, and a device callback that is registered at construction
 * and removed in onCleared. Device data whose codes belong to the current result is parsed on the
 * main dispatcher, applied to the session, autosaved and shown by refreshing the list. When a
 * matching device connects, a hex header and a padded hex body are built; the header is sent at
 * once and the body once the device reports it is ready to write. When both devices are stored,
 * the session's isReady flag is cleared.
 */
package app.calibration.device

import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.calibration.bridge.DeviceInfoSource
import app.calibration.bridge.DeviceLink
import app.calibration.fragment31000.CheckType
import app.calibration.list.CalibrationAdapter
import app.calibration.list.DragStartListener
import app.calibration.list.ResultSwipeCallback
import app.calibration.model.CalibrationResult
import app.calibration.model.CalibrationSession
import app.calibration.model.StandType
import app.calibration.model.StandType.STAND_31000
import app.contract.RecordRepository
import app.core.AppComponent
import app.device.commands.CommandCallback
import app.device.commands.CommandRouter
import app.model.device.DeviceSection
import app.model.device.SoundPlayer
import app.model.device.VerificationType
import app.util.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.zip.CRC32

abstract class CalibrationViewModel(
    val peripheryIntegrationContainer: DeviceLink,
    val repo: RecordRepository,
    val storagePreferenceHandler: DeviceInfoSource,
    val app: AppComponent,
    val standType: StandType,
    val workType: DeviceSection,
    calibrationType: VerificationType
) : ViewModel() {

    /**
     * Holds the hex header at index 0 and the padded hex body at index 1; it is only assigned in
     * onConnected.
     */
    lateinit var message: ArrayList<String>

    val calibrationData = CalibrationSession(
        workType,
        standType,
        calibrationType,
        SoundPlayer(app.applicationContext),
        null,
        16
    )
    /**
     * Each row view's tag must be an Int position, or the cast throws; the session and the adapter
     * highlight are moved to that same index.
     */
    protected val itemClickListener = View.OnClickListener {
        calibrationData.selectItem(it.tag as Int)
        adapter.get()?.updateSelectedPosition(it.tag as Int)
    }
    /**
     * Refers to touchHelper, which is declared later, so it is only safe because drags start after
     * construction; onListChanged puts the reordered list back into the session.
     */
    private val adapterListener = object : DragStartListener {
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
            touchHelper.startDrag(viewHolder)
        }
        override fun onListChanged(newList: ArrayList<CalibrationResult>) {
            calibrationData.calibrationList = newList
        }
    }
    /**
     * Both listeners above must already be initialized here, because the adapter receives them at
     * construction.
     */
    val adapter: ObservableField<CalibrationAdapter> = ObservableField(
        CalibrationAdapter(
            calibrationData.calibrationList,
            itemClickListener,
            0,
            adapterListener,
            workType,
            0
        )
    )

    /**
     * The swipe callback and touch helper are bound to the adapter instance created above; the
     * adapter is never replaced in this class.
     */
    val touchCallback: ItemTouchHelper.Callback = ResultSwipeCallback(adapter.get()!!)
    val touchHelper = ItemTouchHelper(touchCallback)

    protected val scope = CoroutineScope(Dispatchers.Main)
    protected val beginTimestamp = StringHelper.currentTimeMillis()

    /**
     * Must be declared before the init block, which registers it; Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val callback = CommandRouter<CommandCallback>(object : CommandCallback {
        override fun onDataResponse(data: HashMap<String, String>) {
            Log.d("DEBUG-NEW", "onDataResponse: $data")
            // A null current result drops the whole batch.
            val currentResult = calibrationData.currentResult.get() ?: return
            // Keys are sorted so matching codes are handled in a fixed order, and codes absent
            // from the current result's codes are ignored.
            data.keys.let { it.sorted() }.forEach { code ->
                if (!currentResult.codes.contains(code)) return@forEach
                // Parsing is posted to the main dispatcher, so it runs after onDataResponse returns, not
                // inline.
                scope.launch {
                    parseResponseData(code to data[code]!!)
                }

                // This return leaves onDataResponse itself, so a STAND_31000 stand handles only the first
                // matching code of each batch.
                when (standType) {
                    STAND_31000 -> return
                    else -> Unit
                }
            }
        }

        override fun onWriteFileComplete(deviceName: String) {
            Log.d("DEBUG", "onWriteComplete")
            super.onWriteFileComplete(deviceName)
        }

        override fun onReadyToWriteFile(deviceName: String) {
            super.onReadyToWriteFile(deviceName)
            Log.d("DEBUG", "onReadyToWrite")
            // Sends the padded body stored by onConnected.
            peripheryIntegrationContainer.settings.sendCommand(deviceName, message[1])
        }

        override fun onWriteFileError(deviceName: String) {
            super.onWriteFileError(deviceName)
            Log.d("DEBUG", "onWriteError")
        }

        override fun onConnected(deviceName: String) {
            super.onConnected(deviceName)
            // Every listed device whose name shares a substring with the connected name is stored;
            // for the second kind, a header and a body are built and sent for each match.
            peripheryIntegrationContainer.settings.devices.forEach {
                if (it.name.contains("NEVA-1") && deviceName.contains("NEVA-1")) {
                    calibrationData.deviceIu.set(it)
                } else if (it.name.contains("NEVA-KI") && deviceName.contains("NEVA-KI")) {
                    calibrationData.deviceKi.set(it)
                    val timestamp = System.currentTimeMillis()
                    val json = "K|$timestamp;J|0"

                    val messageBytes = json.toByteArray()
                    val messageHex = messageBytes.joinToString("") { "%02X".format(it) }

                    // With 25 bytes the padding is 15, for a 40-byte total. A size that is an
                    // exact multiple of 40 gives 40 rather than 0, so a whole extra block is
                    // added.
                    val paddingSize = 40 - (messageBytes.size % 40)

                    // Holds the unpadded byte count as 8 hex digits; with 25 bytes this is
                    // 00000019, and JSIZE is 00000028.
                    val JNAM = messageBytes.size.toString(16).padStart(8, '0').uppercase()

                    val JSIZE = (messageBytes.size + paddingSize).toString(16).padStart(8, '0')

                    val crc = CRC32()
                    crc.update(messageBytes)
                    val crcHex = "%08X".format(crc.value).padStart(8, '0')
                    Log.d("DEBUG", "crc - $crcHex")
                    val header = "BBBBBBBB EBFB0BB0 $JNAM $JSIZE $crcHex"
                    // Заголовок дополняется 'F' до 40 символов
                    val headerP = header.replace(" ", "").padEnd(40, 'F')
                    // Each byte takes two hex characters, so the body is padded with 'F' to twice
                    // the padded byte count, which is 80 characters for 25 bytes.
                    val messageHexP =
                        messageHex.replace(" ", "").padEnd((messageBytes.size + paddingSize) * 2, 'F')
                    Log.d("DEBUG", "--------------------- \n $headerP$messageHexP")
                    // The header goes out now and message[1] is sent from onReadyToWriteFile, so that
                    // callback must not fire before this assignment, or the lateinit access
                    // throws.
                    message = arrayListOf(headerP, messageHexP)
                    peripheryIntegrationContainer.settings.sendCommand(deviceName, message[0])
                }
            }

            // isReady is reset only once both the found and paired devices are set, which swaps
            // the waiting views for the results.
            if (calibrationData.deviceIu.get() != null && calibrationData.deviceKi.get() != null) {
                calibrationData.isReady.set(false)
            }
        }
    })

    init {
        peripheryIntegrationContainer.settings.addIntegration(callback)
    }

    val busy = ObservableBoolean(true)

    private fun parseResponseData(response: Pair<String, String>) {
        Log.d("DEBUG-TEST", "parseResponseData: $response")
        // Throws NumberFormatException if the value is not numeric; the session applies the value
        // and returns the result to save.
        val selectedResult = calibrationData.applyMeasuredValue(response.second.toDouble())

        // Moves the highlight to the session's current position after the value is applied.
        adapter.get()?.updateSelectedPosition(calibrationData.currentPosition.get())

        //Автосохранение данных поверки.
        repo.saveRecord(selectedResult, CalibrationSaveAction(this))
        // The whole list is redrawn rather than one row.
        adapter.get()?.notifyDataSetChanged()
    }

    /**
     * Maps each check type to its session flag and writes it only when the value differs; for
     * example, OSMOTR with true while osmotrPassed is already true does nothing.
     */
    fun setTaskEnabled(task: CheckType, isEnabled: Boolean) {
        val isEnableState = when (task) {
            CheckType.OSMOTR -> calibrationData.osmotrPassed
            CheckType.ISOLATION -> calibrationData.isolationPassed
            CheckType.OPROBOVANIE -> calibrationData.oprobovaniePassed
        }
        if (isEnabled == isEnableState.get()) return
        isEnableState.set(isEnabled)
    }

    /**
     * Unregisters the callback so device events no longer reach this cleared model.
     */
    override fun onCleared() {
        peripheryIntegrationContainer.settings.removeIntegration(callback)
    }
}
