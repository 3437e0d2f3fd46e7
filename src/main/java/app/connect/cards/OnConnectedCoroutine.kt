/*
 * Puts the card in its connected state on the main thread: the status text is set, the spinner and
 * connect button are hidden, the disconnect button is shown, and the write button is shown through
 * setWriteState(1).
 */
package app.connect.cards

import android.view.View

/** The card's device is connected: it may be disconnected or written to. */
class OnConnectedCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            statusText.text = "Устройство подключено"
            pbConnecting.visibility = View.INVISIBLE
            btnConnect.visibility = View.INVISIBLE
            btnDisconnect.visibility = View.VISIBLE
            setWriteState(1)
        }
    }
}
