/*
 * Runs the splits step of the release builder, showing one pager page per track with numbered tabs
 * and a button that advances to the next track. It shares its view model with the host activity,
 * reacts to its track list and to split validation errors, and checks the splits when the Done
 * menu item is tapped. When they pass, it either opens the distribution step or first shows a fee
 * notice that must be accepted with OK. Each emitted track list rebuilds the adapter and the tab
 * mediator, and the button visibility is worked out from the adapter and the current page.
 */
package io.amuse.android.presentation.screens.release_builder.splits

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
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentRbSplitsBinding
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.release_builder.RBActivity
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.distribution.RBDistributionFragment
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extensions.getDimen
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
class RBSplitsFragment : BaseFragment<FragmentRbSplitsBinding, RBReleaseViewModel>() {

    /**
     * Scoped to the activity, so this screen reads and validates the same release state as the
     * other release builder screens.
     */
    override val viewModel: RBReleaseViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_rb_splits

    /**
     * Stays null until the first track list arrives, so the button check does nothing and nextTack
     * treats the count as zero until then.
     */
    private var tracksAdapter: RBSplitsTrackAdapter? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Keeps the next-track button in step with swipes and tab taps, not only with button presses.
     */
    private val onPageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            invalidateNextTrackBtn(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the Done item is never inflated and the splits can never be validated or
        // submitted.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_create_lbl_splits_step_title)
    }

    private fun setupListeners() {
        dataBinding.viewPagerTracks.registerOnPageChangeCallback(onPageSelectedListener)
        dataBinding.btnNextTrack.setOnClickListener { nextTack() }
    }

    private fun setupData() {
        // Null lists are ignored; each non-null emission replaces the adapter, so the pages are
        // rebuilt from scratch.
        viewModel.observableTracks.observe(viewLifecycleOwner) { list ->
            list?.let {
                setupTracks(it)
            }
        }
        // Only split errors are handled here; the pager jumps to the failing track when the error
        // names one, then the message is shown.
        viewModel.validationError.observe(viewLifecycleOwner) { error ->
            if (error == ReleaseError.RELEASE_SPLITS_INVALID) {
                error.trackIndex?.let {
                    dataBinding.viewPagerTracks.setCurrentItem(it)
                }
                showErrorMessage(error.message)
            }
        }
    }

    private fun setupTracks(tracks: List<RBTrackModel>) {
        // A new adapter per emission, so old track pages are not reused.
        tracksAdapter = RBSplitsTrackAdapter(this)
        tracks.forEachIndexed { index, trackModel ->
            tracksAdapter?.add(RBSplitsTrackFragment.newInstance(index, trackModel))
        }
        dataBinding.viewPagerTracks.adapter = tracksAdapter
        val tabLayout = dataBinding.tabLayoutTracks
        // With a single track the tabs are hidden, since there is nothing to switch between.
        tabLayout.isVisible = tracks.size > 1
        invalidateNextTrackBtn()

        // The old mediator is detached before a new one is bound to the same tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(dataBinding.tabLayoutTracks, dataBinding.viewPagerTracks) { tab, position ->
            tab.text = getResString(R.string.release_create_lbl_track, position + 1)
            // This runs as each tab is configured; the mediator itself keeps the selected tab and
            // the pager's page in step.
        }.also { it.attach() }
    }

    /**
     * For example, with 3 tracks the button shows at index 0 or 1 and hides at index 2, and with 1
     * track it always hides.
     */
    private fun invalidateNextTrackBtn(currentIndex: Int = 0) {
        tracksAdapter?.let { adapter ->
            val hasMultipleTabs = adapter.itemCount > 1
            val hasNextTab = currentIndex < adapter.itemCount - 1
            dataBinding.btnNextTrack.isVisible = hasMultipleTabs && hasNextTab
        }
    }

    private fun nextStep() {
        // The fee check runs only after validation has passed.
        if (viewModel.hasAddedSplitsWithFee()) {
            showFeeMessage()
        } else {
            showDistributionInfoStep()
        }
    }

    private fun showDistributionInfoStep() {
        val activity = this@RBSplitsFragment.activity
        // Outside RBActivity nothing happens, and the tracks are not invalidated either.
        if (activity is RBActivity) {
            activity.replaceFragment(
                fragment = RBDistributionFragment.newInstance(),
                addToBackStack = true,
                animate = true
            )
            viewModel.invalidateTracks()
        }
    }

    private fun showFeeMessage() {
        // It stays up until acted on, so the user must tap OK to continue past the fee notice.
        val errorSnack = Snackbar.make(view as ViewGroup, getResString(R.string.rb_track_lbl_splits_fee_message), Snackbar.LENGTH_INDEFINITE)
        // This cast assumes the snackbar's view sits in a FrameLayout.
        val params = errorSnack.view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = getDimen(R.dimen.half_margin)
        params.rightMargin = getDimen(R.dimen.half_margin)
        params.bottomMargin = getDimen(R.dimen.half_margin)
        errorSnack.view.layoutParams = params
        errorSnack.view.setBackgroundResource(R.drawable.snackbar_background)
        // Accepting the fee is logged to analytics before moving on to distribution.
        errorSnack.setAction(getResString(R.string.core_btn_ok)) {
            errorSnack.getAnalytics().trackAcceptCommission()
            showDistributionInfoStep()
        }
        errorSnack.show()
    }

    private fun nextTack() {
        val currentIndex = dataBinding.viewPagerTracks.currentItem
        val tracksSize = tracksAdapter?.itemCount ?: 0
        // For example, with 3 tracks at index 2 nothing moves, and with no adapter the count is 0.
        if (currentIndex + 1 < tracksSize) {
            dataBinding.viewPagerTracks.currentItem = (currentIndex + 1)
        }
    }

    private fun showErrorMessage(error: String?) {
        // A missing message shows nothing, but the pager jump above still happens.
        error ?: return
        Snackbar.make(view as ViewGroup, error, Snackbar.LENGTH_LONG).show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            if (viewModel.validateSplits()) {
                nextStep()
            }
            // The event is consumed even when validation fails, so it is not passed further.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // The callback belongs to the fragment and outlives this view, so it is removed along with
        // the view.
        dataBinding.viewPagerTracks.unregisterOnPageChangeCallback(onPageSelectedListener)
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = RBSplitsFragment().apply {
            arguments = Bundle()
        }
    }
}
