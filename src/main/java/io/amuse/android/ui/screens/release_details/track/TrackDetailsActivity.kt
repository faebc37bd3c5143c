/*
 * Shows one track of a release, with its view state held in TrackDetailsViewModel. The companion
 * helper launches it with the release and track ids. onCreate styles the toolbar and headings,
 * then passes the intent extras to the view model. It observes the contributor and split lists and
 * fills the two recycler views whenever a non-null list arrives. Copying the ISRC shows one
 * snackbar, which replaces any snackbar still visible.
 */
package io.amuse.android.ui.screens.release_details.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityTrackDetails2Binding
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.views.FieldView
import io.amuse.android.ui.custom.views.ReleaseSplitsRecyclerView
import io.amuse.android.ui.custom.views.TrackContributorsRecyclerView
import io.amuse.android.util.SnackMyBar

class TrackDetailsActivity :
    BaseViewModelBindingActivity<ActivityTrackDetails2Binding, TrackDetailsViewModel>() {

    companion object {

        /**
         * The keys "releaseId" and "track_id" must match the ones read in
         * TrackDetailsViewModel.setupExtras, which falls back to -1 for a missing key.
         */
        fun startForResult(context: Activity, releaseId: Long, trackId: Long) {
            val intent = Intent(context, TrackDetailsActivity::class.java).apply {
                putExtra("releaseId", releaseId)
                putExtra("track_id", trackId)
            }
            context.startActivity(intent)
        }

    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_track_details2

    override fun getBindingVariable() = 4

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): TrackDetailsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(TrackDetailsViewModel::class.java)

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.attr.anim_slide_in_right, R.attr.anim_slide_out_left)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById(R.id.toolbar))

        // The empty title keeps the toolbar blank, leaving txtTitle and txtSubtitle to carry the
        // heading.
        supportActionBar?.title = ""

        TextViewCompat.setTextAppearance(
            findViewById<TextView>(R.id.txtTitle),
            R.string.style_heading2_white
        )
        TextViewCompat.setTextAppearance(
            findViewById<TextView>(R.id.txtSubtitle),
            R.string.style_subtitle_small
        )

        val txtIsrc = findViewById<FieldView>(R.id.txtIsrc)
        // The field reports a copy with its label and value, but only the label reaches the
        // snackbar text.
        txtIsrc.setListener(object : FieldView.Listener {
            override fun onValueCopiedToClipboard(label: String, value: String) {
                showSnackbarMessage(label, value)
            }
        })
    }

    private fun setupData() {
        viewModel.setupExtras(intent.extras)
        // Both observers follow this activity's lifecycle. A null list is skipped, so the recycler
        // view keeps the items it last received.
        viewModel.contributors.observe(this, Observer { contributors ->
            contributors?.let {
                findViewById<TrackContributorsRecyclerView>(R.id
                    .recyclerViewContributors).setItems(contributors)
            }
        })
        viewModel.splits.observe(this, Observer { splits ->
            splits?.let { findViewById<ReleaseSplitsRecyclerView>(R.id.recyclerViewSplits).setItems(splits) }
        })
    }

    private fun showSnackbarMessage(fieldName: String, copiedValue: String) {
        // Dismissing the visible snackbar first means repeated copies replace the message instead
        // of waiting behind it.
        if (snackbar != null && snackbar!!.isShown) {
            snackbar?.dismiss()
        }

        // The label is placed before the translated message, so a label of "ISRC" gives "ISRC "
        // followed by the localized text.
        val copiedMessage =
            fieldName + " " + Sydalio.getStringNoDefaultValue(this, R.string_legacy.release_details_lbl_copied_to_clipboard)

        snackbar = SnackMyBar.make(
            findViewById(R.id.coordinatorLayout),
            copiedMessage,
            Snackbar.LENGTH_LONG
        )
        snackbar?.show()
    }

    /**
     * finish runs before the default handling, so pressing up closes this activity whatever the
     * superclass returns.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets Sydalio supply its translated strings to every resource
        // lookup in this activity.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
