/*
 * Loads the script variant of the firmware for NEVA-1 and NEVA-KI devices and splits it into a
 * 20-byte signature and the script body, the same layout FirmwareLoader uses. storeData must be
 * called before either getter.
 */
package app.firmware

import android.content.Context
import com.zendezo.serviceneva.R
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream

// Данный класс является специфической обёрткой над работой с прошивками-скриптами.
class ScriptFirmwareLoader : FirmwareSource{

    lateinit var file: ByteArray

    override fun storeData(context: Context, deviceName: String) {
        // Every NEVA-1 number from 241 upward maps to the one version 3 script. Lower numbers and
        // other prefixes leave file empty.
        file = if (isNeva1Device(deviceName) && isSupportedVersion(deviceName))
            readRawResource(context, R.raw.iu_version_3_script)
        else if (isNevaKi(deviceName) && isSupportedVersion(deviceName))
            readRawResource(context, R.raw.ki_version_3_script)
        else byteArrayOf()
    }

    /**
     * The body starts after the 20 signature bytes; a file of 20 bytes or fewer gives an empty
     * array.
     */
    override fun getFirmwareBytes(): ByteArray = if(file.size > 20)
        file.copyOfRange(20, file.size)
    else
        byteArrayOf()

    override fun getSignature(): ByteArray = if(file.size > 20)
        file.copyOfRange(0, 20)
    else
        byteArrayOf()

    fun isNeva1Device(deviceName: String): Boolean = deviceName.startsWith("NEVA-1")

    fun isNevaKi(deviceName: String): Boolean = deviceName.startsWith("NEVA-KI")

    fun isSupportedVersion(deviceName: String): Boolean {
        if (deviceName.startsWith("NEVA-1")) {
            // There is no upper bound here, so 750 is accepted. The number starts at index 7, one
            // character past the prefix.
            return deviceName.substring(7).toInt() >= 241
        }
        if (deviceName.startsWith("NEVA-KI")) {
            return deviceName.substring(8).toInt() >= 241
        }
        return false
    }

    fun readRawResource(context: Context, fileId: Int): ByteArray {
        val stream = BufferedInputStream(context.applicationContext.resources.openRawResource(fileId))
        val buf = ByteArrayOutputStream()
        // Copies the resource into memory one byte at a time until read returns -1.
        while (true) {
            val read = stream.read()
            if (read == -1) break
            buf.write(read)
        }
        stream.close()
        return buf.toByteArray()
    }
}
