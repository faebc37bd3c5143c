/*
 * Hosts a track's detail screen. startForResult packs the release and track ids into the intent,
 * and onCreate hands a fresh adapter and those extras to TrackDetailsViewModel, which loads the
 * data into the adapter. The activity is also the adapter's callback, so ISRC taps come back here
 * and show a snackbar.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.TrackDetailsActivityBinding
import io.amuse.android.presentation.base.BaseActivity
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackDetailsAdapter
import io.amuse.android.util.extension.setupToolbar
import io.amuse.android.util.extensions.showSnackbar

@AndroidEntryPoint
class TrackDetailsActivity : BaseActivity<TrackDetailsActivityBinding, TrackDetailsViewModel>(),
    TrackDetailsCallback {

    companion object {

        /**
         * The extra keys "releaseId" and "track_id" must match what
         * TrackDetailsViewModel.setupExtras reads.
         */
        fun startForResult(context: Activity, releaseId: Long, trackId: Long) {
            with(Intent(context, TrackDetailsActivity::class.java)) {
                putExtra("releaseId", releaseId)
                putExtra("track_id", trackId)
                context.startActivity(this)
            }
        }
    }

    override val viewModel: TrackDetailsViewModel by viewModels()
    override val layoutRes: Int
        get() = R.layout.track_details_activity

    private val adapter = TrackDetailsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setupUI()
    }

    private fun setupUI() {
        // The adapter is handed over before setupExtras starts the load, since the ViewModel adds
        // items only through this reference.
        viewModel.adapter = adapter
        viewModel.setupExtras(intent.extras)
        setupToolbar(dataBinding.toolbar)
        supportActionBar?.title = ""
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing here closes the screen when the toolbar's up arrow is pressed.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onIsrcClicked(text: String) {
        // The text argument is not used; the message is built from two string resources joined by
        // a space.
        dataBinding.coordinatorLayout.showSnackbar(
            getString(R.string.release_track_details_isrc) +
                    " " + getString(R.string.release_details_lbl_copied_to_clipboard_2)
        )
    }
}
