/*
 * Shows the same "not required" status and result view as OnFileOldCoroutine but does not call
 * progressHelper.stop(), so the helper's state is left as it was.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnFileRelevantCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            statusText.text = "${deviceInfo.name} не требуется"
            requireView().findViewById<ProgressBar>(R.id.pbUpdate).visibility =
                View.INVISIBLE
            resultView.visibility = View.VISIBLE
        }
    }
}
