/*
 * Runs the splits step of the release builder, showing one page per track in a pager with numbered
 * tabs. The activity-scoped view model feeds the track list, and each emission rebuilds the
 * adapter and tab mediator. The view model also reports validation errors, which jump the pager to
 * the failing track. The done action validates first. It then either shows a fee snackbar that
 * must be accepted, or goes straight to the distribution step.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import io.amuse.android.R
import io.amuse.android.databinding.FragmentRbSplitsBinding
import io.amuse.android.presentation.screens.releaseBuilder.RBActivity
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.distribution.RBDistributionFragment
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel
import io.amuse.android.misc.analytics
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.getDimen

class RBSplitsFragment : Hilt_RBSplitsFragment<FragmentRbSplitsBinding, RBReleaseViewModel>() {
    /**
     * Scoped to the activity, so this screen shares one view model instance with the other
     * release-builder fragments.
     */
    override val viewModel by activityViewModels<RBReleaseViewModel>()
    override val layoutRes: Int get() = R.layout.fragment_rb_splits

    private var tracksAdapter: RBSplitsTrackAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    companion object {
        fun newInstance() = RBSplitsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives onCreateOptionsMenu, and the done action would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    override fun onDestroyView() {
        // The callback is registered in onViewCreated, so it is removed here to match the view's
        // lifetime.
        dataBinding.viewPagerTracks.unregisterOnPageChangeCallback(onPageSelectedListener)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            // Returns true whether or not validation passes, so the done item is always consumed
            // here. A failed check only blocks moving on.
            if (viewModel.validateSplits()) {
                nextStep()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupUI() {
        this.setToolbarTitle(R.string.release_create_lbl_splits_step_title)
    }

    /**
     * Created with the fragment, before onViewCreated registers it, so the same instance can later
     * be unregistered.
     */
    private val onPageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            invalidateNextTrackBtn(position)
        }
    }

    /**
     * With 3 tracks the button shows on positions 0 and 1 and hides on 2. A single track always
     * hides it. Nothing happens before an adapter exists.
     */
    private fun invalidateNextTrackBtn(position: Int = 0) {
        tracksAdapter?.let { adapter ->
            dataBinding.btnNextTrack.isVisible = adapter.itemCount > 1 && position < adapter.itemCount - 1
        }
    }

    private fun setupListeners() {
        dataBinding.viewPagerTracks.registerOnPageChangeCallback(onPageSelectedListener)
        dataBinding.btnNextTrack.setOnClickListener { nextTack() }
    }

    private fun nextTack() {
        val currentItem = dataBinding.viewPagerTracks.currentItem + 1
        val totalCount = tracksAdapter?.itemCount ?: 0

        // Stops at the last page; with no adapter totalCount is 0, so the pager is left alone.
        if (currentItem < totalCount) {
            dataBinding.viewPagerTracks.currentItem = currentItem
        }
    }

    private fun nextStep() {
        if (viewModel.hasAddedSplitsWithFee()) {
            showFeeMessage()
        } else {
            showDistributionInfoStep()
        }
    }

    private fun setupData() {
        // A null list is ignored. Every non-null emission rebuilds all pages from scratch.
        viewModel.getObservableTracks().observe(viewLifecycleOwner) { tracks ->
            tracks?.let(::setupTracks)
        }
        viewModel.getValidationError().observe(viewLifecycleOwner) { error ->
            if (error == ReleaseError.RELEASE_SPLITS_INVALID) {
                // Moves the pager to the offending track before showing the message, so the error
                // is shown next to its track.
                error.trackIndex?.let { index ->
                    dataBinding.viewPagerTracks.currentItem = index.toInt()
                }
                showErrorMessage(error.message)
            }
        }
    }

    private fun setupTracks(tracks: List<RBTrackModel>) {
        // A fresh adapter is built on every emission; pages are added in list order, so tab
        // positions match track indexes.
        tracksAdapter = RBSplitsTrackAdapter(this)
        tracks.forEachIndexed { index, item ->
            tracksAdapter?.add(RBSplitsTrackFragment.newInstance(index, item))
        }
        dataBinding.viewPagerTracks.adapter = tracksAdapter
        // The tab strip is only useful with two or more tracks.
        dataBinding.tabLayoutTracks.isVisible = tracks.size > 1
        invalidateNextTrackBtn()

        // The old mediator stays bound to the same TabLayout and pager, so it is detached before
        // the new one is attached.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            dataBinding.tabLayoutTracks,
            dataBinding.viewPagerTracks,
        ) { tab, position ->
            tab.text = getResString(R.string.release_create_lbl_track, position + 1)
            // Runs for every tab during attach and again on each mediator repopulate; the mediator
            // itself keeps the selected tab and the pager's page in step.
        }.also { it.attach() }
    }

    private fun showDistributionInfoStep() {
        (activity as? RBActivity)?.apply {
            replaceFragment(RBDistributionFragment.newInstance(), true, true)
            // Qualified so it targets this fragment's view model from inside the activity's apply
            // scope. It runs after the distribution fragment has been requested.
            this@RBSplitsFragment.viewModel.invalidateTracks()
        }
    }

    private fun showErrorMessage(message: String?) {
        // Errors without a message show nothing.
        message ?: return
        Snackbar.make(view as ViewGroup, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showFeeMessage() {
        // Indefinite, so the user moves on only by tapping OK. The action then records acceptance
        // in analytics and continues to distribution.
        val snackbar = Snackbar.make(
            view as ViewGroup,
            getResString(R.string.rb_track_lbl_splits_fee_message),
            Snackbar.LENGTH_INDEFINITE,
        )
        // The params are cast as FrameLayout params, given half-margins on three sides, then
        // assigned back to the view.
        val snackBarParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        snackBarParams.leftMargin = getDimen(R.dimen.half_margin)
        snackBarParams.rightMargin = getDimen(R.dimen.half_margin)
        snackBarParams.bottomMargin = getDimen(R.dimen.half_margin)
        snackbar.view.layoutParams = snackBarParams
        snackbar.view.setBackgroundResource(R.drawable.snackbar_background)
        snackbar.setAction(getResString(R.string.core_btn_ok)) {
            snackbar.analytics.trackAcceptCommission()
            showDistributionInfoStep()
        }
        snackbar.show()
    }
}
