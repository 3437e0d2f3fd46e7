/*
 * Drives a screen for two Bluetooth devices passed in through the intent. It registers a callback
 * with the DeviceLink settings, asks the link to select each device, and shows the command buttons
 * only while exactly two connections are counted. onCreate also builds a two-part message from the
 * current time: a header with a size, a padded length and a CRC32, and a payload padded with F
 * digits. Other buttons pass the matching device's name to sendDeviceName, and onDestroy removes
 * the callback added in onCreate.
 */
package com.zendezo.user_interface.presentation.command

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.appbar.MaterialToolbar
import com.zendezo.serviceneva.R
import app.core.AppComponent
import app.calibration.provider.CalibrationComponent
import app.core.UtilsKt.hexToBytes
import app.calibration.bridge.DeviceLink
import app.core.UtilsKt.toFixedByteArray
import app.device.commands.CommandCallback
import app.device.commands.CommandRouter
import app.command.EnableButtonsRunnable
import app.command.HexFormatter
import app.command.RefreshRunnable
import app.command.ResetRunnable
import androidx.appcompat.app.AppCompatActivity
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Objects
import java.util.zip.CRC32

class CommandActivity : AppCompatActivity() {

    /**
     * Read from the same connectedDeviceFirst extra as connectedDeviceFirst, so the two are null
     * or non-null together.
     */
    private var connectedDevice: BluetoothDevice? = null
    /**
     * Set only by onConnected for a name containing NEVA-1 and uninitialised until then, so every
     * read checks isInitialized first.
     */
    private lateinit var deviceIuName: String
    /**
     * Each onConnected or onDisconnected for a name matching deviceFirst or deviceSecond moves
     * this by one, with no check for repeats.
     */
    private var connectedCount: Int = 0
    /**
     * Bound to the main dispatcher, so updateVisibility launched from the callbacks touches views
     * on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * The same instance goes to addIntegration and removeIntegration, so the removal matches the
     * registration.
     */
    private val observer: CommandRouter<CommandCallback> = CommandRouter(DeviceEventObserver())
    private lateinit var peripheryIntegrationContainer: DeviceLink

    private var deviceFirst: BluetoothDevice? = null
    private var connectedDeviceFirst: BluetoothDevice? = null
    private var deviceSecond: BluetoothDevice? = null
    /**
     * Filled once in onCreate with exactly two entries, header then payload.
     */
    private lateinit var message: ArrayList<String>


    companion object {
        // Disables the four command buttons at once and schedules EnableButtonsRunnable two
        // seconds later. The no-argument Handler binds to the calling thread's Looper, so the
        // caller must be on a thread that has one.
        @JvmStatic
        fun disableButtonsDelayed(activity: CommandActivity) {
            val btnJustirovkaIu = activity.findViewById<Button>(R.id.btnJustirovkaIu)
            btnJustirovkaIu.isEnabled = false

            val btnJustirovkaKi = activity.findViewById<Button>(R.id.btnJustirovkaKi)
            btnJustirovkaKi.isEnabled = false

            val btnTurnOffIU = activity.findViewById<Button>(R.id.btnTurnOffIu)
            btnTurnOffIU.isEnabled = false

            val btnTurnOffKi = activity.findViewById<Button>(R.id.btnTurnOffKi)
            btnTurnOffKi.isEnabled = false

            Handler().postDelayed(EnableButtonsRunnable(activity), 2_000)

        }
    }

    /**
     * Only ready-to-write, connect and disconnect events act here; the other overrides call super
     * and at most log.
     */
    private inner class DeviceEventObserver : CommandCallback {

        override fun onReadyToWriteFile(deviceName: String) {
            super.onReadyToWriteFile(deviceName)
            Log.d("DEBUG","onReadyToWrite")
            peripheryIntegrationContainer.settings.apply {
                // Reads message[1], so message must already be assigned; the payload goes to
                // whichever device name is reported, not only deviceIuName.
                sendCommand(deviceName, message[1])
            }
        }

        override fun onDisconnected(deviceName: String) {
            super.onDisconnected(deviceName)
            // A null device name never matches, because deviceName is non-null; when takes only
            // the first matching branch.
            when (deviceName) {
                deviceFirst?.name -> {
                    connectedCount--
                    scope.launch { updateVisibility() }
                }
                deviceSecond?.name -> {
                    connectedCount--
                    scope.launch { updateVisibility() }
                }
            }
        }

        override fun onConnected(deviceName: String) {
            super.onConnected(deviceName)

            when (deviceName) {
                deviceFirst?.name -> {
                    connectedCount++
                    scope.launch { updateVisibility() }
                }
                deviceSecond?.name -> {
                    connectedCount++
                    scope.launch { updateVisibility() }
                }
            }

            // Checked apart from the when, so a NEVA-1 name is recorded even if it matches neither
            // intent device.
            if (deviceName.contains("NEVA-1")) {
                deviceIuName = deviceName
            }
        }

        override fun onFileSizeResponse(deviceName: String, value: String) {
            super.onFileSizeResponse(deviceName, value)
            Log.d("DEBUG","onFileSizeResponse " + value)

        }

        override fun onWriteFileError(deviceName: String) {
            super.onWriteFileError(deviceName)
            Log.d("DEBUG","onWriteError")
        }

        override fun onTemperatureResponse(deviceName: String, value: String) {
            super.onTemperatureResponse(deviceName, value)
        }

        override fun onConnecting(deviceName: String) {
            super.onConnecting(deviceName)
        }

        override fun onProshivkaResponse(deviceName: String, value: String) {
            super.onProshivkaResponse(deviceName, value)
        }

        override fun onScriptResponse(deviceName: String, value: String) {
            super.onScriptResponse(deviceName, value)
        }

        override fun onWriteFileComplete(deviceName: String) {
            Log.d("DEBUG","onWriteCpmplete")
            super.onWriteFileComplete(deviceName)
            this@CommandActivity.runOnUiThread { }
        }

        override fun onFileOld(deviceName: String) {
            super.onFileOld(deviceName)
        }

        override fun onProgressResponse(deviceName: String, progress: Double) {
            super.onProgressResponse(deviceName, progress)
        }

        override fun onDataResponse(data: HashMap<String, String>) {
            super.onDataResponse(data)
        }

        override fun onFileRelevant(deviceName: String) {
            super.onFileRelevant(deviceName)
        }

        override fun onPowerResponse(deviceName: String, batteryLevel: Int) {
            super.onPowerResponse(deviceName, batteryLevel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_command)

        // The cast throws ClassCastException if the application object does not implement
        // AppComponent.
        val component = (applicationContext as AppComponent).dependencies
        // the provider must be present before the container is taken from it
        Preconditions.checkBuilderRequirement(component, CalibrationComponent::class.java)

        // Throws NullPointerException with this text if getDeviceLink returns null.
        peripheryIntegrationContainer = Objects.requireNonNull(component.getDeviceLink(), "Cannot return null from a non-@Nullable component method")
        peripheryIntegrationContainer.settings.apply {
            addIntegration(observer)
        }

        val extras = intent.extras
        deviceFirst = extras?.getParcelable("deviceFirst")
        deviceSecond = extras?.getParcelable("deviceSecond")
        connectedDeviceFirst = extras?.getParcelable("connectedDeviceFirst")
        connectedDevice = extras?.getParcelable("connectedDeviceFirst")

        // True exactly when the connectedDeviceFirst extra was passed; the count is then set
        // straight to 2 without waiting for onConnected.
        if (connectedDeviceFirst != null && connectedDevice != null) {
            connectedCount = 2
            updateVisibility()
        }


        // Each device present is handed to selectDevice by name and address; a missing one is
        // skipped.
        if (deviceFirst != null) {
            Log.d("DEBUG","${deviceFirst!!.name} ${deviceFirst!!.address}")
            peripheryIntegrationContainer.settings.selectDevice(deviceFirst!!.name, deviceFirst!!.address)
        }
        if (deviceSecond != null) {
            Log.d("DEBUG","${deviceSecond!!.name} ${deviceSecond!!.address}")
            peripheryIntegrationContainer.settings.selectDevice(deviceSecond!!.name, deviceSecond!!.address)
        }

        //Используем длину сообщения + CRCL 4 байт + Стартовый признак LEN LEN
        val dataString = "K|0;J|${System.currentTimeMillis()}"
        // toByteArray uses UTF-8 and the text is ASCII, so with a 13-digit timestamp this gives 19
        // bytes.
        val dataArray = dataString.toByteArray()
        Log.d("DEBUG", String(dataArray))
        // Each byte goes through HexFormatter.INSTANCE and the results are joined with no
        // separator.
        val hex = dataArray.joinToString("", transform = HexFormatter.INSTANCE)

        // Byte count as at least 8 uppercase hex digits: 19 gives 00000013.
        fun ByteArray.formatArray(): String = "${size.toString(16).padStart(8, '0').uppercase()}"

        // Same padding without uppercasing: 40 gives 00000028.
        fun Int.formatInt(): String = toString(16).padStart(8, '0')

        // CRC32 over the unpadded data bytes only, written as 8 uppercase hex digits.
        fun ByteArray.calculateCRC32(): String {
            val crc = CRC32()
            crc.update(this)
            return String.format("%08X", crc.value).padStart(8, '0') // Форматируем как 8 символов с заполнением нулями
        }

        // Fixed prefix of 16 characters once spaces are removed, so with three 8-character fields
        // the header is exactly 40 characters.
        val statString = "BBBBBBBB EBFB0BB0"
        // Padding up to the next multiple of 40: 19 bytes gives 21, for 40 in total. A size
        // already a multiple of 40 gets a whole extra block, so 40 gives 40 and a total of 80.
        val len = 40 - (dataArray.size % 40)
        val size = dataArray.formatArray()
        // Padded byte count, whereas size holds the raw count.
        val lenght = (dataArray.size + len).formatInt()
        val crcString = dataArray.calculateCRC32()
        Log.d("DEBUG","crc - $crcString")

        val first = "$statString $size $lenght $crcString".replace(" ", "").padEnd(40,'F')
        // Pads with F to two characters per padded byte: 19 bytes give 38 characters plus 42 F, 80
        // in all.
        val second = hex.replace(" ", "").padEnd((dataArray.size + len)*2,'F')


        Log.d("DEBUG", "--------------------- \n $first$second")
        // Index 0 is the header and index 1 is the payload. The adjustment buttons send the
        // header, and onReadyToWriteFile sends the payload.
        message = arrayListOf(first,second)

        val btnJustirovkaIu = findViewById<Button>(R.id.btnJustirovkaIu)
        // Walks every device the link lists, not just the two intent devices; return@forEach skips
        // to the next like continue.
        btnJustirovkaIu.setOnClickListener {
            peripheryIntegrationContainer.settings.devices.apply {
                Log.d("DEBUG","devices: $this")
                forEach {device ->
                    if (device.name == null) return@forEach
                    if (this@CommandActivity::deviceIuName.isInitialized)
                        Log.d("DEBUG","device - $deviceIuName")
                    // For each NEVA-1 device, sends FFFFFFFF to it, posts RefreshRunnable and
                    // sends the header to deviceIuName, which may be a different device. Two
                    // NEVA-1 devices mean the header is sent twice.
                    if(device.name.contains("NEVA-1")) {
                        peripheryIntegrationContainer.settings.sendData(device.name, toFixedByteArray(hexToBytes("FFFFFFFF")))
                        runOnUiThread(RefreshRunnable(this@CommandActivity))
                        if (this@CommandActivity::deviceIuName.isInitialized) {
                            peripheryIntegrationContainer.settings.sendCommand(deviceIuName, message[0])
                        }
                    }
                }
            }
        }

        val btnJustirovkaKi = findViewById<Button>(R.id.btnJustirovkaKi)
        btnJustirovkaKi.setOnClickListener {
            peripheryIntegrationContainer.settings.devices.apply {
                Log.d("DEBUG","devices: $this")
                forEach {device ->
                    if (device.name == null) return@forEach
                    // NEVA-KI is tested first, so a name containing both only gets the FFFFFFFF
                    // bytes. NEVA-1 devices get no bytes here: this button posts ResetRunnable and
                    // sends the header instead.
                    if(device.name.contains("NEVA-KI")){
                        peripheryIntegrationContainer.settings.sendData(device.name, toFixedByteArray(hexToBytes("FFFFFFFF")))
                    } else if(device.name.contains("NEVA-1")) {
                        runOnUiThread(ResetRunnable(this@CommandActivity))
                        if (this@CommandActivity::deviceIuName.isInitialized) {
                            peripheryIntegrationContainer.settings.sendCommand(deviceIuName, message[0])
                        }
                    }
                }
            }
        }

        val btnTurnOffIu = findViewById<Button>(R.id.btnTurnOffIu)
        btnTurnOffIu.setOnClickListener {
            // deviceFirst wins when both names match; if neither contains NEVA-1, a toast is shown
            // and nothing is sent.
            if (deviceFirst != null && deviceFirst?.name?.contains("NEVA-1") == true) {
                peripheryIntegrationContainer.settings.sendDeviceName(deviceFirst!!.name)
            } else if (deviceSecond != null && deviceSecond?.name?.contains("NEVA-1") == true) {
                peripheryIntegrationContainer.settings.sendDeviceName(deviceSecond!!.name)
            } else Toast.makeText(this, "Невозможно совершить операцию", Toast.LENGTH_LONG).show()
        }

        val btnTurnOffKi = findViewById<Button>(R.id.btnTurnOffKi)
        btnTurnOffKi.setOnClickListener {
            // Same selection as the other button, matching NEVA-KI instead.
            if (deviceFirst != null && deviceFirst?.name?.contains("NEVA-KI") == true) {
                peripheryIntegrationContainer.settings.sendDeviceName(deviceFirst!!.name)
            } else if (deviceSecond != null && deviceSecond?.name?.contains("NEVA-KI") == true) {
                peripheryIntegrationContainer.settings.sendDeviceName(deviceSecond!!.name)
            } else Toast.makeText(this, "Невозможно совершить операцию", Toast.LENGTH_LONG).show()
        }


        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        peripheryIntegrationContainer.settings.apply {
            removeIntegration(observer)
        }
    }

    /**
     * A count of exactly 2 shows the info text and all four buttons and hides the progress views.
     * Any other value, including 0, 1, 3 or a negative one, does the reverse. INVISIBLE keeps each
     * view's space in the layout.
     */
    private fun updateVisibility() {
        if (connectedCount == 2) {
            findViewById<TextView>(R.id.tvInfo).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnTurnOffIu).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnTurnOffKi).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnJustirovkaIu).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnJustirovkaKi).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.loadingText).visibility = View.INVISIBLE

        } else {
            findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btnTurnOffIu).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btnTurnOffKi).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btnJustirovkaIu).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btnJustirovkaKi).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.loadingText).visibility = View.VISIBLE
        }
    }
}
