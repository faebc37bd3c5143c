/*
 * Shows an artist's stream statistics: a header total, a start date, a streams chart, top
 * countries and top tracks. It renders whatever StreamsViewModel publishes through LiveData
 * observers tied to the view lifecycle. Loads start in two ways: pull-to-refresh reloads for the
 * stored artist, and a CurrentArtistLoaded event on RxEventBus reloads for the announced artist.
 * Both force an update. Track taps and "see all" open detail activities.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.sydalio.android.Sydalio
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.databinding.FragmentStreamsBinding
import io.amuse.android.presentation.custom.views.TopTracksView
import io.amuse.android.presentation.screens.navigation.NavigationEvent
import io.amuse.android.presentation.screens.navigation.tabs.streams.details.TopTracksActivity
import io.amuse.android.presentation.screens.navigation.tabs.streams.details.TrackStreamsActivity
import io.amuse.android.util.extensions.getResString
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.functions.Consumer
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class StreamsFragment : Hilt_StreamsFragment() {

    // region Companion: ---------------------------------------------------------------------------

    companion object {
        fun newInstance(): StreamsFragment {
            val fragment = StreamsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    // endregion

    // region Properties: --------------------------------------------------------------------------

    override val viewModel by activityViewModels<StreamsViewModel>()

    /**
     * Created once with the locale current at construction. It prints the day, the full month name
     * and a four-digit year in that locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.fragment_streams

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
    }

    private fun setupListeners() {
        // Calls loadStreams without an artist id, so the default, the stored current artist id, is
        // used.
        dataBinding.swipeToRefresh.setOnRefreshListener {
            viewModel.loadStreams(true)
        }

        dataBinding.topTracksView.listener = object : TopTracksView.Listener {
            override fun onTrackItemClicked(trackStreamsSummary: TrackStreamsSummaryDto) {
                // activity is null once the fragment is detached; the let then skips the launch.
                activity?.let { activity ->
                    TrackStreamsActivity.start(activity, trackStreamsSummary.isrc)
                }
            }

            override fun onBtnSeeAllClicked() {
                activity?.let { activity ->
                    TopTracksActivity.start(activity)
                }
            }
        }
    }

    private fun setupData() {
        // Registers this fragment as a subscriber. Events can therefore reach it independently of
        // the view lifecycle.
        RxEventBus.addSubscriber(
            this,
            NavigationEvent::class.java,
            Consumer { event ->
                handleNavigationEvents(event)
            }
        )

        // isDataLoading.value is itself observed here, so the spinner follows the model's loading
        // flag.
        viewModel.isDataLoading.value.observe(viewLifecycleOwner, Observer {
            dataBinding.swipeToRefresh.isRefreshing = it
        })

        viewModel.streamsOverViewEmpty.observe(viewLifecycleOwner, Observer {
            // The checks compare with true and false, so a null value hides both the empty and the
            // data roots.
            dataBinding.emptyRoot.visibility = if (it == true) VISIBLE else GONE
            dataBinding.dataRoot.visibility = if (it == false) VISIBLE else GONE
        })

        viewModel.streamsOverview.observe(viewLifecycleOwner, Observer { streamsOverviewDto ->
            setupOverview(streamsOverviewDto)
        })
    }

    private fun handleNavigationEvents(event: NavigationEvent) {
        // Events can arrive while the fragment is not attached. In that case they are dropped
        // rather than starting a load.
        if (!isAdded) return
        if (event is NavigationEvent.CurrentArtistLoaded) {
            // This uses the artist id carried by the event, not the stored one, so the stats
            // follow the newly loaded artist.
            viewModel.loadStreams(true, event.artist.id)
        }
    }

    private fun setupOverview(streamsOverview: StreamsOverviewDto) {
        streamsOverview.artistSummary?.total?.let {
            // The total is formatted with the default-locale grouping, so in an English locale
            // 1234567 shows as "1,234,567". If no total is present, the previous header text
            // stays.
            Sydalio.setText(dataBinding.txtHeaderTitle, NumberFormat.getNumberInstance().format(it.streamsTotal))
        }

        streamsOverview.firstStreamDate?.let {
            Sydalio.setText(dataBinding.txtHeaderSubtitle, getResString(R.string.activity_streams_header_from, dateFormat.format(it)))
        }

        // Always called, even when either part is null; streamsView receives whatever is present.
        dataBinding.streamsView.setup(
            streamsOverview.artistSummary,
            streamsOverview.artistDaily
        )

        // Countries and tracks are only pushed when present; otherwise those views keep their
        // earlier data.
        streamsOverview.artistCountries?.countries?.apply {
            dataBinding.topCountriesView.setData(this)
        }

        streamsOverview.artistTrackSummaries?.apply {
            dataBinding.topTracksView.setData(this)
        }
    }

    // endregion
}
