/*
 * Hosts either the empty-streams fragment or the streams-overview fragment in flContainer and
 * swaps between them as the shared NavigationViewModel's overview changes. On view creation it
 * shows the empty fragment with the refresh spinner running. It then wires pull-to-refresh to
 * request a fresh overview and observes the loading state and the overview data. The spinner
 * follows isLoadingStreams, and each overview emission picks the child fragment by whether either
 * stream list has entries.
 */
package io.amuse.android.ui.screens.navigation.streams

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentReleaseBinding
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import kotlinx.android.synthetic.main.fragment_streams.*

class StreamsFragment :
    SharedViewModelFragment<FragmentReleaseBinding, StreamsViewModel, NavigationViewModel>() {

    override val bindingVariable: Int
        get() = 4
    override val layoutRes: Int
        get() = R.layout.fragment_streams
    override val sharedBindingVariable: Int
        get() = 5

    companion object {
        fun newInstance() = StreamsFragment().apply {
            arguments = Bundle().apply { }
        }
    }

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): StreamsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(StreamsViewModel::class.java)

    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel =
        ViewModelProviders.of(getParent(), viewModelFactory)
            .get(NavigationViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        // The spinner starts on before any data arrives. It turns off only when isLoadingStreams
        // emits false.
        swipeToRefresh.isRefreshing = true
        setupFragment(true)
    }

    private fun setupListeners() {
        swipeToRefresh.setOnRefreshListener {
            // Passes true on every manual pull.
            sharedViewModel.getStreamsOverview(true)
        }
    }

    private fun setupData() {
        sharedViewModel.isLoadingStreams.observe(this, Observer {
            swipeToRefresh.isRefreshing = it
        })
        sharedViewModel.streamsOverview.observe(this, Observer {
            // Example: summaries null and daily empty gives false, so the empty fragment is kept.
            // Summaries empty but daily holding one entry gives true, so the overview replaces it.
            val hasStreams = !it.artistTrackSummaries.isNullOrEmpty() || !it.artistDaily.isNullOrEmpty()
            setupFragment(!hasStreams)
        })
    }

    private fun setupFragment(useEmptyFragment: Boolean) {
        val newFragment =
            if (useEmptyFragment) StreamsEmptyFragment.newInstance() else StreamsOverviewFragment.newInstance()
        // The container is looked up on the child manager, so the check sees only fragments this
        // host placed.
        val existingFragment = childFragmentManager.findFragmentById(R.id.flContainer)
        // The empty state is already shown, nothing to replace
        if (useEmptyFragment && existingFragment is StreamsEmptyFragment) {
            return
        }
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            replace(R.id.flContainer, newFragment)
            // Commits even after state has been saved, so a swap made then can be lost when the
            // state is restored. Overview swaps are not skipped: each emission with streams
            // replaces the child with a new overview instance.
            commitAllowingStateLoss()
        }
    }
}
