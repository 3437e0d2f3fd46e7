/*
 * Enters a waiting state: shows a wait message, makes the update bar visible and hides the result
 * view, without touching the progress helper.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnProgressWaitCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            statusText.text = "Подождите..."
            requireView().findViewById<ProgressBar>(R.id.pbUpdate).visibility =
                View.VISIBLE
            resultView.visibility = View.INVISIBLE
        }
    }
}
