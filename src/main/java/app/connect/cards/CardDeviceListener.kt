/*
 * Ties each CommandCallback event to one card state: onDeviceAdded shows connecting,
 * onDeviceRemoved connected, onDeviceFound disconnected, onDeviceLost a write error, startScan a
 * finished write, and disconnectDevice and stopScan a relevant or an old file. The value events
 * without a card handler, and onBatch, are only logged. The handlers touch views, so they are
 * launched on fragment.scope, the main dispatcher, while the name checks and the disconnected flag
 * run on the calling thread. The listener keeps no state of its own.
 */
package app.connect.cards

import app.device.listener.DeviceListener
import app.device.commands.CommandCallback
import app.core.logFileOld
import app.core.logFileRelevant
import app.core.logFileSizeResponse
import app.core.logProshivkaResponse
import app.core.logReadyToWriteFile
import app.core.logScriptResponse
import app.core.logWriteFileComplete
import app.core.logWriteFileError
import app.core.onConnected
import app.core.onConnecting
import app.core.onDataResponse
import app.core.onDisconnected
import app.core.onPowerResponse
import app.core.onProgressResponse
import app.core.onTemperatureResponse
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Forwards device callbacks to log helpers and, for events naming this fragment's device, to the
 * fragment's coroutines. Each event is logged before the name check, so events for other devices
 * are still logged but change nothing here.
 */
class CardDeviceListener(
    private val fragment: WriteFileCardFragment
    ): CommandCallback {
        override fun disconnectDevice(deviceName: String) {
            logFileRelevant(deviceName)
            // Matching is by name only, so any device reporting the same name drives this card; a
            // card whose device has a null name matches no event.
            if (deviceName == fragment.device.name) {
                // progressState is stopped on the calling thread, before the handler is queued, so
                // the write already reads as not running when OnFileRelevantCoroutine runs.
                fragment.progressState.stop()
                fragment.scope.launch {
                    OnFileRelevantCoroutine(fragment).invoke()
                }
                // Marks the run as finished so the timeout check in WriteClickListener does not
                // restart the scan afterwards.
                fragment.disconnected = true
            }
        }

        override fun onDeviceAdded(deviceName: String) {
            // The app.core relays get this listener as their callback argument.
            onConnecting(this, deviceName)
            if (fragment.device.name == deviceName) {
                fragment.scope.launch {
                    OnConnectingCoroutine(fragment).invoke()
                }
            }
        }

        override fun onDeviceRemoved(deviceName: String) {
            onConnected(this, deviceName)
            if (fragment.device.name == deviceName) {
                fragment.scope.launch {
                    OnConnectedCoroutine(fragment).invoke()
                }
            }
        }

        override fun onDeviceFound(deviceName: String) {
            onDisconnected(this, deviceName)
            if (fragment.device.name == deviceName) {
                fragment.scope.launch {
                    OnDisconnectedCoroutine(fragment).invoke()
                }
            }
        }

        /**
         * From here to onIntReading the events are only logged; none of them reaches the card's
         * views.
         */
        override fun pairDevice(deviceName: String, value: String) {
            logFileSizeResponse(deviceName, value)
        }

        override fun onDeviceEvent(deviceName: String, value: String) {
            onTemperatureResponse(this, deviceName, value)
        }

        override fun setDeviceLabel(deviceName: String, value: String) {
            logProshivkaResponse(deviceName, value)
        }

        override fun setDeviceValue(deviceName: String, value: String) {
            logScriptResponse(deviceName, value)
        }

        override fun onBatch(data: HashMap<String,String>) {
            onDataResponse(this, data)
        }

        override fun onIntReading(deviceName: String, px: Int) {
            onPowerResponse(this, deviceName, px)
        }

        override fun onDeviceLost(deviceName: String) {
            logWriteFileError(deviceName)
            // Shows the write error but leaves disconnected as it is, unlike the relevant and old
            // file events.
            if (deviceName == fragment.device.name) {
                fragment.scope.launch {
                    OnWriteErrorCoroutine(fragment).invoke()
                }
            }
        }

        override fun onDeviceConnected(deviceName: String) {
            logReadyToWriteFile(deviceName)
            if (deviceName == fragment.device.name) {
                // restartScan is called directly here instead of being launched in fragment.scope
                // like the other handlers.
                restartScan(fragment)
            }
        }

        override fun onReading(deviceName: String, px: Double) {
            onProgressResponse(this, deviceName, px)
            // Every progress value for this device is shown; if the device reports 100 more than
            // once, the wait step is launched each time.
            if (deviceName == fragment.device.name) {
                fragment.scope.launch {
                    OnProgressCoroutine(fragment, px).invoke()
                }
                // toInt truncates, so 99.9 stays below the threshold while any value from 100.0 up
                // to 100.99 counts as 100. At that point both the progress update and the wait
                // step are launched.
                if (px.toInt() == 100) {
                    fragment.scope.launch {
                        OnProgressWaitCoroutine(fragment).invoke()
                    }
                }
            }
        }

        override fun stopScan(deviceName: String) {
            logFileOld(deviceName)
            if (deviceName == fragment.device.name) {
                fragment.scope.launch {
                    OnFileOldCoroutine(fragment).invoke()
                }
                // Same flag as in disconnectDevice: a run ended by this event must not be
                // restarted by the timeout.
                fragment.disconnected = true
            }
        }

        override fun startScan(deviceName: String) {
            logWriteFileComplete(deviceName)
            // This is the only handler that is given the device name, passed on as reported.
            if (deviceName == fragment.device.name) {
                fragment.scope.launch {
                    OnWriteCompleteCoroutine(fragment, deviceName).invoke()
                }
            }
        }
    }
