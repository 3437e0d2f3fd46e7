/*
 * Loads a firmware image from raw resources, chosen by the device name's prefix and the number
 * after it, and splits it into a 20-byte signature head and the firmware body. storeData must run
 * before either getter, because both read the lateinit file.
 */
package app.firmware

import android.content.Context
import android.util.Log
import com.zendezo.serviceneva.R
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream

class FirmwareLoader : FirmwareSource {

    /**
     * Holds the whole resource, signature first; it is set to an empty array when no image matches
     * the name.
     */
    lateinit var file: ByteArray

    override fun storeData(context: Context, deviceName: String) {
        // NEVA-1 devices numbered 709 and above get the newer firmware
        file = if (isNeva1Device(deviceName) && deviceName.startsWith("NEVA-1") && deviceName.substring(7).toInt() >= 709)
            readRawResource(context, R.raw.iu_version_4)
        else if (isNeva1Device(deviceName) && isSupportedVersion(deviceName))
            readRawResource(context, R.raw.iu_version_3)
        else if (isNevaKi(deviceName) && isSupportedVersion(deviceName))
            readRawResource(context, R.raw.ki_version_3)
        else byteArrayOf()
    }

    /**
     * Drops the first 20 bytes. A file of 20 bytes or fewer, including the empty one, yields an
     * empty array.
     */
    override fun getFirmwareBytes(): ByteArray = if(file.size > 20)
        file.copyOfRange(20, file.size)
    else
        byteArrayOf()

    /**
     * Uses the same size check as getFirmwareBytes, so the signature and the body are both present
     * or both empty.
     */
    override fun getSignature(): ByteArray = if(file.size > 20)
        file.copyOfRange(0, 20)
    else
        byteArrayOf()

    fun isNeva1Device(deviceName: String): Boolean = deviceName.startsWith("NEVA-1")

    fun isNevaKi(deviceName: String): Boolean = deviceName.startsWith("NEVA-KI")

    fun isSupportedVersion(deviceName: String): Boolean {
        if (deviceName.startsWith("NEVA-1")) {
            // The bound of 708 keeps version 3 apart from the names storeData sends to version 4.
            return deviceName.substring(7).toInt() in 241..708
        }
        if (deviceName.startsWith("NEVA-KI")) {
            Log.d("DEBUG", deviceName.substring(8))
            // NEVA-KI is one character longer, so its number starts at index 8.
            return deviceName.substring(8).toInt() >= 241
        }
        return false
    }

    fun readRawResource(context: Context, fileId: Int): ByteArray {
        val stream = BufferedInputStream(context.applicationContext.resources.openRawResource(fileId))
        val buf = ByteArrayOutputStream()
        while (true) {
            val read = stream.read()
            if (read == -1) break
            buf.write(read)
        }
        stream.close()
        return buf.toByteArray()
    }
}
