/*
 * Shows streams details for one track, identified by the track_isrc extra: title, total stream
 * count, a streams chart and top countries. onCreate gives the extras to the view model first,
 * which starts the initial fetch, then sets up the toolbar and connectivity view, the
 * pull-to-refresh listener, and finally the observers. The refresh spinner follows the view
 * model's loading flag and is also cleared whenever data arrives. Pulling to refresh calls
 * getTrackStreams again for the same ISRC.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydalio.android.Sydalio
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsOverviewDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.databinding.ActivityTrackStreamsBinding
import io.amuse.android.presentation.base.BaseBindingActivity
import io.amuse.android.presentation.views.ConnectivityView
import io.amuse.android.util.extensions.setupToolbar
import java.text.NumberFormat

@AndroidEntryPoint
class TrackStreamsActivity : BaseBindingActivity<ActivityTrackStreamsBinding, TrackStreamsViewModel>() {

    @get:JvmName("getViewModel_2")
    private val viewModel by viewModels<TrackStreamsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after rotation, so each recreation starts a fresh
        // fetch.
        viewModel.setExtras(intent.extras)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<ConnectivityView>(R.id.connectivityView)!!.setParent(findViewById<CoordinatorLayout>(R.id.constraintLayout))
    }

    private fun setupListeners() {
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)!!.setOnRefreshListener {
            // Shows the spinner at once; the loading flag also sets it when the subscription
            // starts.
            dataBinding.swipeToRefresh.isRefreshing = true
            viewModel.getTrackStreams()
        }
    }

    private fun setupData() {
        viewModel.isLoadingTrackStreams.observe(this, Observer { isLoading ->
            dataBinding.swipeToRefresh.isRefreshing = isLoading
        })
        // The pair is destructured; track may be null even when an overview is present.
        viewModel.trackStreamsOverview.observe(this, Observer { (track, streamsOverview) ->
            dataBinding.swipeToRefresh.isRefreshing = false
            setupTrackStreams(track, streamsOverview)
        })
    }

    private fun setupTrackStreams(track: TrackDto?, streamsOverview: TrackStreamsOverviewDto?) {
        // Falls back to the ISRC when there is no track, so a null track with isrc "ABC123" gives
        // the title "ABC123".
        findViewById<Toolbar>(R.id.toolbar)!!.title = track?.getNameAndVersion() ?: streamsOverview?.isrc
        // Formats with the default locale: a streamsTotal of 1234567 appears as "1,234,567" in US
        // English.
        streamsOverview?.artistTrackSummary?.total?.let { total ->
            Sydalio.setText(findViewById<TextView>(R.id.txtHeaderTitle), NumberFormat.getNumberInstance().format(total.streamsTotal))
        }
        streamsOverview?.let {
            // The summary and daily data are passed as they are, including nulls, for streamsView
            // to handle.
            dataBinding.streamsView.setup(it.artistTrackSummary, it.artistTrackDaily)
        }
        // The countries view is updated only when a list exists, so a later null keeps the earlier
        // countries shown.
        streamsOverview?.artistTrackCountries?.countries?.let {
            dataBinding.topCountriesView.setData(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(Sydalio.wrap(context))
    }

    companion object {
        /**
         * A null isrc is stored as a null extra, and the detail screen then loads nothing.
         */
        fun start(context: Context, isrc: String?) {
            val intent = Intent(context, TrackStreamsActivity::class.java)
            intent.putExtra("track_isrc", isrc)
            context.startActivity(intent)
        }
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.activity_track_streams

    override fun getViewModel() = viewModel
}
