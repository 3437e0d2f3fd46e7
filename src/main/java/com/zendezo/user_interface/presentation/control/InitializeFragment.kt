/*
 * Builds a card pager for two devices. The pager and its adapter are set up empty in
 * onViewCreated, and the picker is asked for a pair. When the picker answers, one
 * WriteFileCardFragment per device is added to the adapter and shown.
 */
package com.zendezo.user_interface.presentation.control

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.calibration.bridge.DeviceLink
import app.connect.cards.CardPagerAdapter
import app.connect.cards.CardScaleListener
import app.connect.cards.WriteFileCardFragment
import app.core.AppComponent
import app.firmware.ModeType
import com.zendezo.serviceneva.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Initialize: one write card for each device of a pair chosen in the device picker; each card writes
 * its device the script the device's name picks (ModeType.Initialize).
 */
class InitializeFragment : Fragment() {

    /** Views change here, on the main thread. */
    val scope = CoroutineScope(Dispatchers.Main)
    /** False while a file is being written (InitializeFileWriteListener sets it). */
    var isWriteFinished = true

    private lateinit var deviceLink: DeviceLink
    private lateinit var adapter: CardPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement AppComponent, or this cast throws; the link is handed on
        // to each card.
        deviceLink = (context.applicationContext as AppComponent).getDependencies().getDeviceLink()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_control_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ModeType.Initialize.displayName
        view.transitionName = "initialize_background"
        ViewCompat.setOnApplyWindowInsetsListener(view, InitializeInsetsListener(toolbar, view.findViewById<ConstraintLayout>(R.id.content)))
        toolbar.setNavigationOnClickListener(InitializeBackListener)

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // The cards are child fragments, so they follow this fragment's lifecycle. The second
        // argument is 2 dp converted to pixels.
        adapter = CardPagerAdapter(childFragmentManager, 2 * resources.displayMetrics.density)
        viewPager.adapter = adapter
        // Passing false keeps the pager's default drawing order of pages.
        viewPager.setPageTransformer(false, CardScaleListener(viewPager, adapter))

        pickPair(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (first, second) = pickedPair(requestCode, resultCode, data) ?: return
        // The first device's card is added first, so it is page 0.
        adapter.cardFragments.add(WriteFileCardFragment(first, ModeType.Initialize, deviceLink))
        adapter.cardFragments.add(WriteFileCardFragment(second, ModeType.Initialize, deviceLink))
        // The pager only shows the added cards after this notification.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any work launched on scope once the fragment is gone.
        scope.cancel()
    }
}
