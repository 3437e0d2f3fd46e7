/*
 * Shows a Bluetooth LE search screen that is entered through a shared-element transition and binds
 * a fragment-scoped BleScanViewModel to its layout. onCreate sets the shared-element transitions,
 * and onCreateView inflates the layout through DataBindingUtil so onViewCreated can later find
 * that binding and give it the view model. The transition names set in onViewCreated match the
 * names that CheckWorkFragment maps when its Bluetooth card is clicked. ToolbarInsetsListener then
 * fits the toolbar and content to the system window insets.
 */
package com.zendezo.user_interface.presentation.checkwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zendezo.core_ui.MirrorView
import com.zendezo.serviceneva.R
import app.ui.binding2.MainBaseBinding
import app.checkwork.search.BleScanViewModel
import app.transition2.TransitionsKt.createTransition

class CheckSearchFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), and created only on the first read
     * of value in onViewCreated.
     */
    private val viewModel: Lazy<BleScanViewModel> = lazy {
        ViewModelProvider(this).get(BleScanViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Set in onCreate so the transitions are in place before the navigation that opens this
        // screen starts.
        sharedElementEnterTransition = createTransition(200L, R.id.bleMirror)
        sharedElementReturnTransition = createTransition(150L, R.id.card_mirror)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through DataBindingUtil attaches a binding to the root, and findBinding in
        // onViewCreated depends on it; only the root view is returned.
        return DataBindingUtil.inflate<MainBaseBinding>(inflater, R.layout.fragment_check_search, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val scroll = view.findViewById<NestedScrollView>(R.id.scroll)
        val content = view.findViewById<ConstraintLayout>(R.id.content)
        val background = view.findViewById<FrameLayout>(R.id.background)
        val container = view.findViewById<CoordinatorLayout>(R.id.coordinator)
        val cardMirrorView = view.findViewById<MirrorView>(R.id.card_mirror)

        // Each name must equal the string CheckWorkFragment pairs with its source view, or that
        // element will not animate.
        background.transitionName = "background"
        container.transitionName = "article_content"
        cardMirrorView.transitionName = "card_content"

        // The coordinator and its children then animate as one unit instead of each child moving
        // separately.
        container.isTransitionGroup = true

        ViewCompat.setOnApplyWindowInsetsListener(view, ToolbarInsetsListener(toolbar, scroll, content))
        toolbar.setNavigationOnClickListener(NavigateUpListener)
        // This is null when the root has no data binding attached, and then the view model stays
        // unset.
        DataBindingUtil.findBinding<MainBaseBinding>(view)?.apply {
            setViewModel(this@CheckSearchFragment.viewModel.value)
        }
    }

    /**
     * A stateless singleton, so every instance of the fragment shares it; it goes back one
     * destination in the nav graph.
     */
    object NavigateUpListener : View.OnClickListener {
        override fun onClick(view: View) {
            Navigation.findNavController(view).navigateUp()
        }
    }

    class ToolbarInsetsListener(
        private val toolbar: Toolbar,
        private val scroll: NestedScrollView,
        private val content: ConstraintLayout,
    ) : OnApplyWindowInsetsListener {

        /**
         * With a top inset of 24 px, the toolbar gets a 24 px top margin, and the content gets the
         * left, right and bottom insets as padding while keeping its own top padding. The insets
         * are returned unconsumed.
         */
        override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
            // This cast throws ClassCastException unless the toolbar sits directly in a
            // CollapsingToolbarLayout; setting layoutParams again below applies the new margin.
            val toolbarLayoutParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            toolbarLayoutParams.topMargin = insets.systemWindowInsetTop
            toolbar.layoutParams = toolbarLayoutParams

            val scrollLayoutParams = scroll.layoutParams as CoordinatorLayout.LayoutParams
            scrollLayoutParams.bottomMargin = insets.systemWindowInsetTop
            scroll.layoutParams = scrollLayoutParams

            content.setPadding(
                    insets.systemWindowInsetLeft,
                    content.paddingTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom)

            return insets
        }
    }
}
