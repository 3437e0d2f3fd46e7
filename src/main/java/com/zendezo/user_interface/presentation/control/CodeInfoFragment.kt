/*
 * Shows device cards in a pager. It takes the command link from the application on attach, builds
 * the pager and its adapter with the view, and asks for a device pair. When the result comes back,
 * it adds one CodeInfoCardFragment per device to the adapter, and both cards share the same
 * DeviceLink.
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
import app.core.AppComponent
import app.ui.cardpager.CardElevationListener
import app.ui.cardpager.CardPagerAdapter
import app.ui.cardpager.CodeInfoCardFragment
import com.zendezo.serviceneva.R

/**
 * Code info: one card for each device of a pair chosen in the device picker, showing the module and
 * script versions the device reports.
 */
class CodeInfoFragment : Fragment() {

    private lateinit var deviceLink: DeviceLink
    private lateinit var adapter: CardPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deviceLink = (context.applicationContext as AppComponent).getDependencies().getDeviceLink()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_control_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Информация о коде"
        view.transitionName = "code_info_background"
        ViewCompat.setOnApplyWindowInsetsListener(view, CodeInfoInsetsListener(toolbar, view.findViewById<ConstraintLayout>(R.id.content)))
        toolbar.setNavigationOnClickListener(CodeInfoBackListener)

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // Uses the child fragment manager because the cards are fragments nested in this one. The
        // second argument is 2 dp in pixels, for example 6 px on a screen of density 3.0.
        adapter = CardPagerAdapter(childFragmentManager, 2 * resources.displayMetrics.density)
        viewPager.adapter = adapter
        // false keeps ViewPager's normal drawing order; CardElevationListener is attached here
        // only as a transformer, not as a page-change listener.
        viewPager.setPageTransformer(false, CardElevationListener(viewPager, adapter))

        pickPair(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When pickedPair gives null, no cards are added.
        val (first, second) = pickedPair(requestCode, resultCode, data) ?: return
        adapter.cardFragments.add(CodeInfoCardFragment(first, deviceLink))
        adapter.cardFragments.add(CodeInfoCardFragment(second, deviceLink))
        // Each accepted pick appends two more cards after any that are already there.
        adapter.notifyDataSetChanged()
    }
}
