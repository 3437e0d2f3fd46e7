/*
 * When the file is reported old, stops the progress helper, shows a "not required" status with the
 * device name, hides the update bar and reveals the result view.
 */
package app.connect.cards

import android.view.View
import android.widget.ProgressBar
import com.zendezo.serviceneva.R

class OnFileOldCoroutine(private val fragment: WriteFileCardFragment) : DeviceEventListener {

    override suspend fun invoke() {
        fragment.apply {
            progressHelper.stop()
            statusText.text = "${deviceInfo.name} не требуется"
            requireView().findViewById<ProgressBar>(R.id.pbUpdate).visibility =
                View.INVISIBLE
            resultView.visibility = View.VISIBLE
        }
    }
}
