/*
 * Puts the write card back in its idle state after a disconnect: the progress helper stops,
 * connect is shown, and disconnect, result and both progress bars are hidden.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnDisconnectedCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            progressHelper.stop()
            statusText.text = "Устройство доступно для подключения"
            btnConnect.visibility = View.VISIBLE
            btnDisconnect.visibility = View.INVISIBLE
            resultView.visibility = View.INVISIBLE
            // requireView() throws IllegalStateException if the fragment has no view, so this must
            // run while its view exists.
            requireView().findViewById<ProgressBar>(R.id.pbUpdate)
                .visibility = View.INVISIBLE
            pbConnecting.visibility = View.INVISIBLE
            setWriteState(0)
        }
    }
}
