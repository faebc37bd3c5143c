/*
 * Shows the stream statistics of a single track, identified by the ISRC that start puts into the
 * intent under "track_isrc". TrackStreamsViewModel does the loading. The activity reacts to two
 * LiveData streams: one drives the swipe-refresh spinner, and the other carries the track and its
 * overview as a pair. Pulling down asks the view model to reload, and the connectivity view
 * listens only between onResume and onPause.
 */
package io.amuse.android.ui.screens.navigation.streams.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.TrackStreamsOverviewModel
import io.amuse.android.databinding.ActivityTrackStreamsBinding
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.views.ConnectivityView
import io.amuse.android.ui.custom.views.StreamCountriesView
import io.amuse.android.ui.custom.views.streams.StreamsView
import java.text.NumberFormat

class TrackStreamsActivity : BaseViewModelBindingActivity<ActivityTrackStreamsBinding, TrackStreamsViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): TrackStreamsViewModel =
            ViewModelProviders.of(this, viewModelFactory)[TrackStreamsViewModel::class.java]

    override val layoutRes: Int = R.layout.activity_track_streams

    override val bindingVariable: Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
        // The extras are handed over only after the observers are attached, so anything the view
        // model publishes in response reaches views that are already bound.
        viewModel.setExtras(intent.extras)
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        // The connectivity view gets the coordinator layout as its parent container.
        findViewById<ConnectivityView>(R.id.connectivityView).setParent(findViewById<CoordinatorLayout>(R.id.constraintLayout))

    }

    private fun setupListeners() {
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            // The spinner is switched on here. It is switched off either by the loading flag or
            // when a result arrives.
            findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = true
            viewModel.getTrackStreams()
        }
    }

    private fun setupData() {
        viewModel.isLoadingTrackStreams().observe(this, Observer<Boolean> {
            findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = it
        })
        viewModel.trackStreamsOverview.observe(this, Observer<Pair<TrackModel?, TrackStreamsOverviewModel?>> {
            // A result always hides the spinner, even if the loading flag has not yet switched to
            // false.
            findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            setupTrackStreams(it.first, it.second)
        })
    }

    private fun setupTrackStreams(model: TrackModel?, overview: TrackStreamsOverviewModel?) {
        // Falls back to the ISRC when the track model is missing. When both are null, the title is
        // cleared.
        findViewById<Toolbar>(R.id.toolbar).title = model?.nameAndVersion ?: overview?.isrc
        // With no overview, the statistic views keep whatever they showed before.
        overview?.let {
            overview.artistTrackSummary?.total?.let {
                // Uses default-locale grouping, so 98765 becomes "98,765" on an English device.
                Sydalio.setText(findViewById<TextView>(R.id.txtHeaderTitle), NumberFormat.getNumberInstance().format(it.streamsTotal))
            }
            findViewById<StreamsView>(R.id.streamsView)
                    .setup(overview.artistTrackSummary, overview.artistTrackDaily)
            overview.artistTrackCountries?.countries?.let {
                findViewById<StreamCountriesView>(R.id.topCountriesView).setData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limit connectivity listening to the time
        // the screen is in the foreground.
        findViewById<ConnectivityView>(R.id.connectivityView).register()
    }

    override fun onPause() {
        super.onPause()
        findViewById<ConnectivityView>(R.id.connectivityView).unregister()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(base: Context) = super.attachBaseContext(Sydalio.wrap(base))

    companion object {
        // isrc may be null. It is stored as it is, and the toolbar title then has no ISRC to fall
        // back on.
        fun start(context: Context, isrc: String?) {
            val intent = Intent(context, TrackStreamsActivity::class.java)
            intent.putExtra("track_isrc", isrc)
            context.startActivity(intent)
        }
    }
}
