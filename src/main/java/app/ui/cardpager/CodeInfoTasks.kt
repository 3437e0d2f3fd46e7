/*
 * Defines suspend function objects that a code-info card's event listener builds for each device
 * event. Each one writes one text view of the fragment it reaches through listener.fragment. Three
 * of them set the device-state line and one sets the firmware line, so a later state event
 * replaces the text an earlier one wrote. None of them suspends, so each finishes in one step.
 */
package app.ui.cardpager

import kotlinx.coroutines.CoroutineScope

// What a code-info card shows for each event of its device; each runs in the card's scope.

/** The device is connecting. */
class OnDeviceOpenedTask(private val listener: CodeInfoCardFragment.DeviceEventListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.fragment.tvDeviceState.text = "Подключение..."
    }
}

/** The device is connected (onConnected; the name is the one its caller gives it). */
class OnDeviceErrorTask(private val listener: CodeInfoCardFragment.DeviceEventListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.fragment.tvDeviceState.text = "Устройство подключено"
    }
}

/** The device is disconnected. */
class OnDeviceClosedTask(private val listener: CodeInfoCardFragment.DeviceEventListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.fragment.tvDeviceState.text = "Устройство отключено"
    }
}

/** The module firmware version the device reports. */
class OnDeviceValueTask(
    private val listener: CodeInfoCardFragment.DeviceEventListener,
    private val version: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The version is put in brackets exactly as reported, without checking or trimming.
        listener.fragment.tvProshivkaInfo.text = "Прошивка[$version]"
    }
}
