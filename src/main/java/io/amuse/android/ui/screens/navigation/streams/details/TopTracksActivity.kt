/*
 * Lists the artist's top tracks on a full screen and lets the user open the stream details of one
 * of them. The data comes from TopTracksViewModel, which starts loading as soon as it is created,
 * and the list view is refilled with each overview it publishes. A tap on a row starts
 * TrackStreamsActivity with that track's ISRC.
 */
package io.amuse.android.ui.screens.navigation.streams.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.databinding.ActivityTopTracksBinding
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.views.TopTrackTabView

class TopTracksActivity : BaseViewModelBindingActivity<ActivityTopTracksBinding, TopTracksViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): TopTracksViewModel =
            ViewModelProviders.of(this, viewModelFactory)[TopTracksViewModel::class.java]

    override val layoutRes: Int = R.layout.activity_top_tracks

    override val bindingVariable: Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar and the row listener are set up before the data observer, so a row is
        // clickable as soon as the first items appear.
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = Sydalio.getStringNoDefaultValue(this, R.string_legacy.top_tracks)
    }

    private fun setupListeners() {
        findViewById<TopTrackTabView>(R.id.topTracksTabView).setListener(object : TopTrackTabView.Listener {
            override fun onListItemClick(summary: TrackStreamsSummaryModel) {
                TrackStreamsActivity.start(this@TopTracksActivity, summary.isrc)
            }
        })
    }

    private fun setupData() {
        // LiveData replays the latest value to a new observer, so a load that finished before this
        // call still reaches the list. A null overview, or null summaries, are passed on as null
        // items.
        viewModel.streamsOverview.observe(this, Observer {
            findViewById<TopTrackTabView>(R.id.topTracksTabView).setItems(it?.artistTrackSummaries)
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen and returns to whichever screen started it.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Wrapping the base context lets Sydalio supply strings for this activity.
     */
    override fun attachBaseContext(base: Context) = super.attachBaseContext(Sydalio.wrap(base))

    companion object {
        // Needs no extras, because the activity's view model fetches the overview itself instead
        // of receiving it from the caller.
        fun start(context: Context) {
            val starter = Intent(context, TopTracksActivity::class.java)
            context.startActivity(starter)
        }
    }
}
