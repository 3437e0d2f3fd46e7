/*
 * Lets a Control fragment ask the device picker activity for a pair of Bluetooth devices and read
 * the answer back. pickPair is called from onViewCreated and pickedPair from onActivityResult, and
 * the two are tied together by the PICK_PAIR request code.
 */
package com.zendezo.user_interface.presentation.control

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.zendezo.user_interface.presentation.ConnectToDevicesActivity

private const val PICK_PAIR = 2102

/** Control's screens work on a pair chosen in the device picker, asked for once, when first created. */
internal fun Fragment.pickPair(savedInstanceState: Bundle?) {
    // A saved state means the fragment is being rebuilt, so the picker is not started a second
    // time.
    if (savedInstanceState == null) {
        startActivityForResult(Intent(requireContext(), ConnectToDevicesActivity::class.java), PICK_PAIR)
    }
}

/** The pair the picker handed back, or null: another request, or none chosen (the screen goes back up). */
internal fun Fragment.pickedPair(requestCode: Int, resultCode: Int, data: Intent?): Pair<BluetoothDevice, BluetoothDevice>? {
    if (requestCode != PICK_PAIR) {
        return null
    }
    val first: BluetoothDevice? = data?.getParcelableExtra("deviceFirst")
    val second: BluetoothDevice? = data?.getParcelableExtra("deviceSecond")
    // If the pick was cancelled or either device is missing, the screen leaves rather than run
    // with one device.
    if (resultCode != Activity.RESULT_OK || first == null || second == null) {
        Navigation.findNavController(requireView()).navigateUp()
        return null
    }
    return first to second
}
