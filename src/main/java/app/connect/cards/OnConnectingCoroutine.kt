/*
 * Shows the connecting state: the status text is set, the connect button hidden and the spinner
 * shown; the disconnect and write buttons keep the visibility they had.
 */
package app.connect.cards

import android.view.View

/** The service is connecting the card's device: the spinner turns while the buttons wait. */
class OnConnectingCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            statusText.text = "Подключение..."
            btnConnect.visibility = View.INVISIBLE
            pbConnecting.visibility = View.VISIBLE
        }
    }
}
