/*
 * Relays device connection events and measurement responses to the check screen. Each callback
 * logs through the shared helpers, then launches a coroutine in the fragment's scope that appends
 * one text line, prefixed with the fragment's device tag, to its adapter. The observer holds no
 * state; it reads scope, adapter and deviceTag from the fragment on every call, so these must be
 * ready before the device reports.
 */
package com.zendezo.user_interface.presentation.checkwork

import app.device.periphery.MessageCallback
import app.core.UtilsKt.logConnected
import app.core.UtilsKt.logConnecting
import app.core.UtilsKt.logDisconnected
import app.core.UtilsKt.logPowerResponse
import app.core.UtilsKt.logProgressResponse
import app.core.UtilsKt.logTemperatureResponse
import kotlinx.coroutines.launch

/** делегат для обратной связи с устройством */
class DeviceObserver(private val fragment: CheckDeviceResponseFragment) : MessageCallback {

    override fun onConnecting(deviceName: String) {
        logConnecting(this, deviceName)
        // The adapter is changed only inside fragment.scope, so the append follows that scope's
        // context and does not run if the scope is already cancelled.
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName onConnecting")
        }
    }

    override fun onConnected(deviceName: String) {
        logConnected(this, deviceName)
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName onConnected")
        }
    }

    override fun onDisconnected(deviceName: String) {
        logDisconnected(this, deviceName)
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName onDisconnected")
        }
    }

    override fun onTemperatureResponse(deviceName: String, value: String) {
        logTemperatureResponse(deviceName, value)
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName температура: $value")
        }
    }

    override fun onPowerResponse(deviceName: String, value: Int) {
        logPowerResponse(deviceName, value)
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName заряд: $value")
        }
    }

    override fun onProgressResponse(deviceName: String, value: Double) {
        logProgressResponse(deviceName, value)
        fragment.scope.launch {
            fragment.adapter.addItem("${fragment.deviceTag}: $deviceName прогресс измерения: $value")
        }
    }

    /**
     * Unlike the other callbacks, this one skips logging and shows the whole map through its
     * toString, without the device tag, e.g. "{a=1}".
     */
    override fun onDataResponse(data: HashMap<String, String>) {
        fragment.scope.launch {
            fragment.adapter.addItem("$data")
        }
    }
}
