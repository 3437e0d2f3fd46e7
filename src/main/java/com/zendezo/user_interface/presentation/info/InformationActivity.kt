/*
 * Shows information from InfoViewModel inside a pull-to-refresh layout. onCreate builds the view
 * model factory from the application's dependencies, binds the view model to the layout, shows the
 * refresh spinner and starts a first load. Later pull gestures start the same load. Each load is
 * given a new LoadingDataCallback, which hides the spinner on the main thread once the view model
 * reports that loading is complete.
 */
package com.zendezo.user_interface.presentation.info

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppComponent
import app.contract.Refresher
import app.calibration.provider.CalibrationComponent
import app.ui.binding2.LayoutBindingBase
import app.ui.systemui.ViewModelFactory
import app.information.InfoViewModel
import com.zendezo.serviceneva.R
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InformationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before viewModel is first read. Reading viewModel earlier would throw,
     * because this lateinit field would still be unset.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which is the setType call in onCreate, so the factory is already
     * assigned by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InfoViewModel::class.java]
    }
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (applicationContext as AppComponent).getDependencies()
        // Stops with an exception if getDependencies returned null, before any dependency is used.
        Preconditions.checkBuilderRequirement(appComponent, CalibrationComponent::class.java)
        viewModelFactory = ViewModelFactory(appComponent.getDeviceLink())
        val binding = DataBindingUtil.setContentView<LayoutBindingBase>(this,
            R.layout.activity_information)
        val toolbar : Toolbar = findViewById(R.id.toolbar)
        delegate.setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        binding?.setType(viewModel)
        findViewById<SwipeRefreshLayout>(R.id.userLayout).apply {
            // The spinner is switched on by hand because the first load is started directly, not
            // by a pull gesture.
            isRefreshing = true
        }
        updateData()
        findViewById<SwipeRefreshLayout>(R.id.userLayout).apply {
            setOnRefreshListener {
                updateData()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Returns true for every item, so the event counts as handled even when it is not the home
        // button.
        return true
    }

    fun updateData() {
        viewModel.updateData(LoadingDataCallback())
    }

    private inner class LoadingDataCallback : Refresher {
        override fun onLoadingComplete() {
            // Launched on the Main dispatcher so the view is changed on the main thread, whichever
            // thread calls onLoadingComplete.
            scope.launch {
                findViewById<SwipeRefreshLayout>(R.id.userLayout).apply {
                    isRefreshing = false
                }
            }
        }
    }
}
