/*
 * Shows the current artist's track summaries in a list and opens a per-track streams screen when
 * one is tapped. onCreate sets the toolbar title, registers the tab view's click listener, then
 * observes the view model's streamsOverview and pushes its artistTrackSummaries into the tab view
 * on every value. The view model starts loading when it is created, so a value may already be
 * waiting when observation begins; LiveData delivers it once the activity is started. A tapped
 * summary's isrc is handed to TrackStreamsActivity.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.sydalio.android.Sydalio
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.databinding.ActivityTopTracksBinding
import io.amuse.android.presentation.base.BaseBindingActivity
import io.amuse.android.presentation.custom.views.TopTrackTabView
import io.amuse.android.util.extensions.setupToolbar

@AndroidEntryPoint
class TopTracksActivity : BaseBindingActivity<ActivityTopTracksBinding, TopTracksViewModel>() {

    /**
     * Renaming the JVM getter avoids a clash with the overridden getViewModel() below, which the
     * Kotlin property getter would otherwise duplicate.
     */
    @get:JvmName("getViewModel_2")
    private val viewModel by viewModels<TopTracksViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = Sydalio.getStringNoDefaultValue(this, R.string.top_tracks)
    }

    private fun setupListeners() {
        dataBinding.topTracksTabView.setListener(object : TopTrackTabView.Listener {
            override fun onListItemClick(summary: TrackStreamsSummaryDto) {
                // If isrc is null, the extra is null and TrackStreamsViewModel.setExtras skips
                // loading, leaving the detail screen empty.
                TrackStreamsActivity.start(this@TopTracksActivity, summary.isrc)
            }
        })
    }

    private fun setupData() {
        // The list passed on can be null when the overview or its summaries are missing; the
        // observer is tied to this activity's lifecycle.
        viewModel.streamsOverview.observe(this, Observer { streamsOverview ->
            dataBinding.topTracksTabView.setItems(streamsOverview?.artistTrackSummaries)
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish() closes this screen whether or not a parent activity is declared; the super
        // call's result is still returned.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(context: Context) {
        // Sydalio wraps the base context so string lookups in this activity go through it.
        super.attachBaseContext(Sydalio.wrap(context))
    }

    companion object {
        /**
         * No extras are needed, because the view model reads the artist from preferences itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TopTracksActivity::class.java))
        }
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.activity_top_tracks

    /**
     * The base class gets the same Hilt-provided instance that this activity observes.
     */
    override fun getViewModel() = viewModel
}
