/*
 * Exposes UtilsKt's driver-response helpers as top-level Kotlin functions. Each one forwards its
 * arguments unchanged, returns whatever UtilsKt returns and holds no state. The functions whose
 * names start with log take only the device name and, for the four responses that carry one, the
 * reported string. The functions whose names start with on also take the CommandCallback that the
 * event is reported through.
 */
package app.core

import app.device.commands.CommandCallback

// The driver-response log helpers of UtilsKt as the top-level functions the Kotlin listeners import
// (the write card's and the code-info card's); each hands on to UtilsKt.

fun logFileOld(deviceName: String) = UtilsKt.logFileOld(deviceName)

fun logFileRelevant(deviceName: String) = UtilsKt.logFileRelevant(deviceName)

fun logFileSizeResponse(deviceName: String, value: String) = UtilsKt.logFileSizeResponse(deviceName, value)

fun logProshivkaResponse(deviceName: String, value: String) = UtilsKt.logProshivkaResponse(deviceName, value)

fun logReadyToWriteFile(deviceName: String) = UtilsKt.logReadyToWriteFile(deviceName)

fun logScriptResponse(deviceName: String, value: String) = UtilsKt.logScriptResponse(deviceName, value)

fun logWriteFileComplete(deviceName: String) = UtilsKt.logWriteFileComplete(deviceName)

fun logWriteFileError(deviceName: String) = UtilsKt.logWriteFileError(deviceName)

fun onConnected(callback: CommandCallback, deviceName: String) = UtilsKt.onConnected(callback, deviceName)

fun onConnecting(callback: CommandCallback, deviceName: String) = UtilsKt.onConnecting(callback, deviceName)

/**
 * Takes the callback and a map of strings instead of a device name; the map goes to UtilsKt as
 * given.
 */
fun onDataResponse(callback: CommandCallback, data: HashMap<String, String>) = UtilsKt.onDataResponse(callback, data)

fun onDisconnected(callback: CommandCallback, deviceName: String) = UtilsKt.onDisconnected(callback, deviceName)

/**
 * Power arrives as an Int, progress as a Double and temperature as a String, and each is passed on
 * without conversion.
 */
fun onPowerResponse(callback: CommandCallback, deviceName: String, value: Int) =
    UtilsKt.onPowerResponse(callback, deviceName, value)

fun onProgressResponse(callback: CommandCallback, deviceName: String, value: Double) =
    UtilsKt.onProgressResponse(callback, deviceName, value)

fun onTemperatureResponse(callback: CommandCallback, deviceName: String, value: String) =
    UtilsKt.onTemperatureResponse(callback, deviceName, value)
