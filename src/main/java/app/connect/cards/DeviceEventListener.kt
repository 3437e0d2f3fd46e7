package app.connect.cards

/**
 * One step of a write card's answer to a device event (the On*Coroutine classes): CardDeviceListener
 * runs it in the card's scope, on the main thread.
 */
interface DeviceEventListener {
    suspend fun invoke()
}
