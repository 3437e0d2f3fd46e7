/*
 * Reports a failed write: stops the progress helper, shows an error message built from
 * deviceInfo.time, hides the update bar and shows the result view.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnWriteErrorCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            progressHelper.stop()
            statusText.text =
                "Во время ${deviceInfo.time} произошла ошибка"
            requireView().findViewById<ProgressBar>(R.id.pbUpdate).visibility =
                View.INVISIBLE
            resultView.visibility = View.VISIBLE
        }
    }
}
