/*
 * Shows one page per track of the shared release view model in a ViewPager2, with a numbered tab
 * strip and a next-track button kept in step with the page. Track list changes from the view model
 * rebuild the adapter and tabs, and a splits validation error jumps to the offending track and
 * shows its message. The done menu item validates splits, then goes to the distribution step,
 * first asking the user to accept a commission snackbar when fee-bearing splits were added.
 * onViewCreated sets the title, then the listeners, then the data observers, in that order.
 */
package io.amuse.android.ui.screens.release_builder.splits

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentRbSplitsBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getDimen
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.distribution.RBDistributionFragment
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel

class RBSplitsFragment : BaseViewModelBindingFragment<FragmentRbSplitsBinding, RBReleaseViewModel>() {

    private var tracksAdapter: RBSplitsTrackAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Refreshes the next-track button on each page change so it hides on the last page.
     */
    private val onPageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            invalidateNextTrackBtn(position)
        }
    }

    override fun getBindingVariable() = 4

    override fun getLayoutRes() = R.layout.fragment_rb_splits

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBReleaseViewModel {
        // Scoped to the owner returned by getParent() rather than to this fragment, so this screen
        // works on the same view model instance as others using that owner.
        return ViewModelProviders.of(getParent(), viewModelFactory).get(RBReleaseViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.RB_SPLITS_SCREEN_TITLE)
    }

    private fun setupListeners() {
        // Registered on each new view; onDestroyView removes it so the callback is not left on a
        // destroyed pager.
        requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).registerOnPageChangeCallback(onPageSelectedListener)

        requireView().findViewById<Button>(R.id.btnNextTrack).setOnClickListener(View.OnClickListener { nextTack() })
    }

    private fun setupData() {
        // Observed with the view lifecycle, so updates stop with the view; each non-null list
        // rebuilds the pages from scratch and null emissions are ignored.
        viewModel.observableTracks.observe(viewLifecycleOwner, Observer {
            it?.let { tracks ->
                setupTracks(tracks)
            }
        })
        // Only RELEASE_SPLITS_INVALID is handled here; any other error value leaves the screen
        // unchanged.
        viewModel.validationError.addOnPropertyChanged {
            when (val error = it.get()) {
                ReleaseError.RELEASE_SPLITS_INVALID -> {
                    // Moves the pager to the failing track first, so the message appears over the
                    // page that needs fixing.
                    error?.trackIndex?.let { index ->
                        requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).currentItem = index
                    }
                    showErrorMessage(error?.message)
                }
            }
        }.autoDispose(this)
    }

    private fun setupTracks(tracks: List<RBTrackModel>) {
        // A new adapter is built for every emitted list, holding one track fragment per track
        // created with its index.
        tracksAdapter = RBSplitsTrackAdapter(this)
        tracks.forEachIndexed { index, track ->
            tracksAdapter?.add(RBSplitsTrackFragment.newInstance(index, track))
        }
        requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).adapter = tracksAdapter
        // The tab strip is hidden when there is only one track, since there is nothing to switch
        // between.
        requireView().findViewById<TabLayout>(R.id.tabLayoutTracks).visibility = if (tracks.size > 1) View.VISIBLE else View.GONE
        // Uses the default position 0, matching the first page that a freshly attached adapter
        // shows.
        invalidateNextTrackBtn()
        // Tab labels are 1-based, so position 0 shows as track 1. Setting up the mediator for each
        // new track list detaches the previous one and attaches a fresh tab set to the new adapter;
        // the mediator keeps the selected tab and the pager's page in step.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(requireView().findViewById(R.id.tabLayoutTracks), requireView().findViewById(R.id.viewPagerTracks)) { tab, position ->
            tab.text = getResString(R.string.RB_SPLITS_TRACK_LABEL, position + 1)
        }.also { it.attach() }
    }

    /**
     * With 3 tracks, position 0 or 1 shows the button and position 2 hides it; with one track it
     * is always hidden, and nothing changes before an adapter exists.
     */
    private fun invalidateNextTrackBtn(position: Int = 0) {
        tracksAdapter?.run {
            val isMoreThanOneTrack = itemCount > 1
            val isNotLastTrack = position < itemCount - 1
            requireView().findViewById<Button>(R.id.btnNextTrack).visibility = if (isMoreThanOneTrack && isNotLastTrack) View.VISIBLE else View.GONE
        }
    }

    private fun nextStep() {
        // Fee-bearing splits route through the commission snackbar, whose action is the only path
        // onward in that case.
        if (viewModel.hasAddedSplitsWithFee()) {
            showFeeMessage()
        } else {
            showDistributionInfoStep()
        }
    }

    /**
     * Does nothing if the host activity is not an RBActivity.
     */
    fun showDistributionInfoStep() {
        (activity as? RBActivity)?.apply {
            replaceFragment(RBDistributionFragment.newInstance(), true, allowStateLoss = true)
            // Called on the shared view model after the replacement has been requested, once the
            // user leaves the splits screen.
            this@RBSplitsFragment.viewModel.invalidateTracks()
        }
    }

    private fun showFeeMessage() {
        // LENGTH_INDEFINITE keeps the message up until its action is used or it is dismissed, so
        // accepting the commission is an explicit step.
        val mMessage = Snackbar.make(view as ViewGroup, getResString(R.string.RB_SPLITS_COMMISSION_MESSAGE), Snackbar.LENGTH_INDEFINITE)
        val params = mMessage.view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = getDimen(R.dimen.size24)
        params.rightMargin = getDimen(R.dimen.size24)
        params.bottomMargin = getDimen(R.dimen.size24)
        mMessage.view.layoutParams = params
        mMessage.view.setBackgroundResource(R.drawable.bg_snack_bar)
        // Accepting records the analytics event and then moves to the distribution step.
        mMessage.setAction(getResString(R.string.RB_SPLITS_COMMISSION_BTN)) {
            mMessage.getAnalytics().trackAcceptCommission()
            showDistributionInfoStep()
        }
        mMessage.show()
    }

    private fun nextTack() {
        val currentIndex = requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).currentItem
        val pageCount = tracksAdapter?.itemCount ?: 0
        // Past the last page, or with no adapter (count 0), the tap does nothing.
        if (currentIndex + 1 < pageCount) {
            // move on next page
            requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).setCurrentItem(currentIndex + 1)
        }
    }

    private fun showErrorMessage(message: String?) {
        // A null message shows no snackbar.
        message?.also {
            Snackbar.make(view as ViewGroup, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        Sydalio.localizeMenu(inflater, R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuDone -> {
                // The event is consumed whether or not validation passes; only a successful
                // validation moves on.
                if (viewModel.validateSplits()) {
                    nextStep()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Done before super so the view is still available to unregister the page callback.
        requireView().findViewById<ViewPager2>(R.id.viewPagerTracks).unregisterOnPageChangeCallback(onPageSelectedListener)
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = RBSplitsFragment().apply {
            arguments = Bundle()
        }
    }
}
