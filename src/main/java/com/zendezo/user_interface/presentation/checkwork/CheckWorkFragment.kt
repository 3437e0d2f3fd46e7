/*
 * Shows a hub of three cards. The Bluetooth and work cards open the next screens through
 * shared-element navigation, and the bound card only shows a toast. onCreate first checks that
 * Bluetooth LE is usable, then sets the fade transitions this screen uses when it is covered and
 * revealed again. onViewCreated sets the transition names for all three cards, which must match
 * the names passed in CardClickListener and set on the destination screens. It then attaches the
 * click and insets listeners. The toolbar's navigation button finishes the whole activity.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.transition.Fade
import com.google.android.material.appbar.AppBarLayout
import com.zendezo.core_ui.MirrorView
import com.zendezo.serviceneva.R
import app.transition.Interpolators

class CheckWorkFragment : Fragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Leave the screen when the device supports Bluetooth LE but Bluetooth is switched off.
        if (requireActivity().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) &&
            (requireActivity().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled.not()) {
            Toast.makeText(requireActivity(), "Включите Bluetooth", Toast.LENGTH_LONG).show()
            requireActivity().onBackPressed()
        }

        // When a card opens the next screen, this screen fades out in 100 ms.
        exitTransition = Fade(Fade.OUT).apply {
            duration = 100
            interpolator = Interpolators.fastOutLinearIn.value
        }

        // When coming back, the fade-in waits 75 ms and then runs for 75 ms, so it ends 150 ms
        // after the return starts.
        reenterTransition = Fade(Fade.IN).apply {
            duration = 75
            startDelay = 75
            interpolator = Interpolators.linearOutSlowIn.value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_check_work, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val content = view.findViewById<LinearLayout>(R.id.bleContent)

        val cardView = view.findViewById<CardView>(R.id.bleCard)
        val contentView = view.findViewById<ConstraintLayout>(R.id.bleCardContent)
        val mirrorView = view.findViewById<MirrorView>(R.id.bleMirror)

        val workCardView = view.findViewById<CardView>(R.id.workCard)
        val workMirrorView = view.findViewById<MirrorView>(R.id.workMirror)
        val workContentView = view.findViewById<ConstraintLayout>(R.id.workCardContent)

        val boundCardView = view.findViewById<CardView>(R.id.boundInitialize)
        val boundMirrorView = view.findViewById<MirrorView>(R.id.boundMirror)
        val boundContentView = view.findViewById<ConstraintLayout>(R.id.boundCardContent)

        // The insets listener is placed on the container this view was added to, not on the
        // fragment's own root.
        val appBarView = view.parent as View

        ViewCompat.setOnApplyWindowInsetsListener(appBarView, AppBarInsetsListener(toolbar, content))

        // These three strings are the ones CheckSearchFragment assigns to its own views, which
        // lets the Bluetooth card morph into that screen.
        cardView.transitionName = "background"
        contentView.transitionName = "card_content"
        mirrorView.transitionName = "article_content"

        workCardView.transitionName = "work_background"
        workMirrorView.transitionName = "work_content"
        workContentView.transitionName = "work_card_content"

        // The bound card gets transition names, but its click below only shows a toast.
        boundCardView.transitionName = "bound_background"
        boundMirrorView.transitionName = "bound_content"
        boundContentView.transitionName = "bound_card_content"

        // The card's content animates as a single element rather than child by child.
        contentView.isTransitionGroup = true

        // One listener class serves both cards, and it picks the destination from the id of the
        // clicked view.
        cardView.setOnClickListener(CardClickListener(cardView, contentView, mirrorView))
        workCardView.setOnClickListener(CardClickListener(workCardView, workContentView, workMirrorView))

        // This finds the same card as boundCardView.
        view.findViewById<CardView>(R.id.boundInitialize).setOnClickListener {
            Toast.makeText(requireContext(), "Временно недоступно", Toast.LENGTH_SHORT).show()
        }

        // Finishing the activity closes the whole flow rather than popping one destination.
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
    }

    class CardClickListener(
        private val card: CardView,
        private val content: ConstraintLayout,
        private val mirror: MirrorView) : View.OnClickListener {

        /**
         * A click on bleCard goes to action_check_search, pairing the card, content and mirror
         * with background, card_content and article_content. A click on any other id, such as
         * workCard, takes the else branch to action_check_device_response with the work_ names.
         */
        override fun onClick(view: View) {
            if (view.id == R.id.bleCard)
            Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_check_search),
                    FragmentNavigator.Extras.Builder().addSharedElements(mapOf(
                            Pair(card, "background"),
                            Pair(content, "card_content"),
                            Pair(mirror, "article_content")
                    )).build()
            )
            else
                Navigation.findNavController(view).navigate(
                    ActionOnlyNavDirections(R.id.action_check_device_response),
                    FragmentNavigator.Extras.Builder().addSharedElements(mapOf(
                        Pair(card, "work_background"),
                        Pair(content, "work_card_content"),
                        Pair(mirror, "work_content")
                    )).build()
                )
        }
    }

    class AppBarInsetsListener(
        private val toolbar: Toolbar,
        private val content: LinearLayout,
    ) : OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
            // This cast throws ClassCastException unless the toolbar's direct parent is an
            // AppBarLayout.
            val toolbarLayoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
            toolbarLayoutParams.topMargin = insets.systemWindowInsetTop
            toolbar.layoutParams = toolbarLayoutParams

            // The content keeps its existing top padding and takes the left, right and bottom
            // insets as padding, so it stays clear of the system bars.
            content.setPadding(
                insets.systemWindowInsetLeft,
                content.paddingTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom)

            // The insets are returned unchanged, so nothing is consumed here.
            return insets
        }
    }
}
