/*
 * Handles a click on the write card. Without a firmware signature it only shows an error status.
 * Otherwise it starts diagnostics and the progress indicator, sends the device name and signature
 * through the integration service, waits ten seconds, and restarts the scan unless the
 * disconnected flag became true meanwhile.
 */
package app.connect.cards

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WriteClickListener(
    private val fragment: WriteFileCardFragment
): View.OnClickListener {
        override fun onClick(view: View?) {
            fragment.viewScope.launch {

                if (fragment.firmware.value.signature.isEmpty()) {
                    fragment.scope.launch {
                        statusView(fragment).text = "Невозможно определить тип устройства"
                    }
                }

                else {
                    fragment.scope.launch {
                        WriteFileCardStartDiagnostic(fragment)
                    }

                    // Reset before sending, so the check after the wait counts only a disconnect
                    // flagged during this attempt.
                    fragment.disconnected = false
                    fragment.progressState.start()
                    fragment.integrationService.get().sendData(
                        fragment.device.name,
                        fragment.firmware.value.signature
                    )

                    // Give the device time to answer; restart if it never reported back
                    delay(10000L)

                    if (!fragment.disconnected) {
                        restartScan(fragment)
                    }
                }
            }
        }
    }
