/*
 * Shows the artist-wide streams overview inside the navigation screen. It holds no data of its own
 * and renders whatever StreamsOverviewModel the shared NavigationViewModel publishes. That view
 * model is resolved against the scope returned by getParent, so this fragment reads the same
 * instance as that scope, while StreamsViewModel belongs to the fragment alone. Each emission
 * refills the header, chart, country and top-track views. Taps on the top tracks open
 * TrackStreamsActivity or TopTracksActivity.
 */
package io.amuse.android.ui.screens.navigation.streams

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.databinding.FragmentStreamsOverviewBinding
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.views.StreamCountriesView
import io.amuse.android.ui.custom.views.TopTracksView
import io.amuse.android.ui.custom.views.streams.StreamsView
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import io.amuse.android.ui.screens.navigation.streams.details.TopTracksActivity
import io.amuse.android.ui.screens.navigation.streams.details.TrackStreamsActivity
import java.text.NumberFormat
import java.text.SimpleDateFormat

class StreamsOverviewFragment : SharedViewModelFragment<FragmentStreamsOverviewBinding, StreamsViewModel, NavigationViewModel>() {

    /**
     * Formats the first-stream date for the subtitle, so a date in March 2021 becomes "05 March
     * 2021", with month names taken from the default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy")

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): StreamsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(StreamsViewModel::class.java)

    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel =
            ViewModelProviders.of(getParent(this), viewModelFactory).get(NavigationViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupData()
    }

    private fun setupData() {
        // The fragment is the lifecycle owner, so overviews arrive only while it is active.
        // LiveData also replays the latest value on subscription, so an overview loaded before
        // this screen opened is shown at once.
        sharedViewModel.streamsOverview.observe(this, Observer {
            setupOverview(it)
        })
    }

    private fun setupOverview(model: StreamsOverviewModel) {
        model.artistSummary?.total?.let {
            // Uses default-locale grouping, so 1234567 streams show as "1,234,567" on an English
            // device. The header is left unchanged when the summary or its total is null.
            Sydalio.setText(requireView().findViewById<TextView>(R.id.txtHeaderTitle), NumberFormat.getNumberInstance().format(it.streamsTotal))
        }
        model.firstStreamDate?.let { date ->
            // Falls back to a bare placeholder when no context is attached
            Sydalio.setText(requireView().findViewById<TextView>(R.id.txtHeaderSubtitle),
                    (context?.let { Sydalio.getStringNoDefaultValue(it, R.string_legacy.activity_streams_header_from) } ?: "%s").format(dateFormat.format(date))
            )
        }
        // Called on every emission, even when the summary or the daily data are null, and
        // StreamsView receives them as they are.
        requireView().findViewById<StreamsView>(R.id.streamsView)
                .setup(model.artistSummary, model.artistDaily)
        model.artistCountries?.countries?.let {
            requireView().findViewById<StreamCountriesView>(R.id.topCountriesView).setData(it)
        }
        model.artistTrackSummaries?.let {
            requireView().findViewById<TopTracksView>(R.id.topTracksView).setData(it)
        }
        // The listener is set again on each emission and replaces the previous one. Until the
        // first overview arrives, the top-tracks view has none.
        requireView().findViewById<TopTracksView>(R.id.topTracksView).setListener(object : TopTracksView.Listener {
            override fun onTrackItemClicked(trackStreamsSummary: TrackStreamsSummaryModel) {
                // activity is null once the fragment is detached, and then the tap is ignored. The
                // ISRC is passed on as it is, even when null.
                activity?.let { TrackStreamsActivity.start(it, trackStreamsSummary.isrc) }
            }

            override fun onBtnSeeAllClicked() {
                activity?.let { TopTracksActivity.start(it) }
            }
        })
    }

    enum class ViewType {
        ALL,
        WEEKLY
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, so arguments is non-null for this fragment.
         */
        fun newInstance(): StreamsOverviewFragment {
            return StreamsOverviewFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override val bindingVariable: Int = 4

    override val sharedBindingVariable: Int = 5

    override val layoutRes: Int = R.layout.fragment_streams_overview
}
