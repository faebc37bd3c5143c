/*
 * Hosts the releases screen as a container whose child is either ReleasesEmptyFragment or
 * ReleasesListFragment. The choice follows the releases LiveData of the NavigationViewModel shared
 * with the parent. Swipe-to-refresh asks the shared view model for releases again. Its spinner
 * mirrors the isLoadingReleases LiveData, so the view models drive both the content and the
 * refresh state.
 */
package io.amuse.android.ui.screens.navigation.releases

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.databinding.FragmentReleaseBinding
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import kotlinx.android.synthetic.main.fragment_releases.*

class ReleasesFragment : SharedViewModelFragment<FragmentReleaseBinding, ReleasesViewModel, NavigationViewModel>() {

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_releases

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ReleasesViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[ReleasesViewModel::class.java]
    }

    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel {
        return ViewModelProviders.of(
            this.getParent(),
            viewModelFactory
        )[NavigationViewModel::class.java]
    }

    override fun getBindingVariable() = BR.viewModel

    override fun getSharedBindingVariable() = BR.sharedViewModel

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        // The empty screen is shown first, until the releases LiveData emits.
        setupFragment(true)
    }

    private fun setupListeners() {
        swipeToRefresh.setOnRefreshListener {
            // The pull only triggers the request. The spinner is turned off later by the
            // isLoadingReleases observer, not here.
            sharedViewModel.getReleases(true)
        }
    }

    private fun setupData() {
        // Observing on viewLifecycleOwner detaches old observers when the view is recreated.
        sharedViewModel.isLoadingReleases().observe(viewLifecycleOwner, Observer<Boolean> {
            swipeToRefresh.isRefreshing =
                it
        })
        sharedViewModel.getReleases().observe(viewLifecycleOwner, Observer<List<ReleaseModel>> {
            // A null or empty list selects the empty screen, and any other list selects the list
            // screen.
            setupFragment(release = it.isNullOrEmpty())
        })
    }

    private fun setupFragment(release: Boolean) {
        // Both candidate fragments are built before deciding whether a replace is needed.
        val fragment = if (release) ReleasesEmptyFragment.newInstance() else ReleasesListFragment.newInstance()
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragment)
        // A request for the empty screen is skipped when it is already shown, so its video is not
        // restarted. The list screen is always replaced. For example, emissions [] then [] give
        // one replace, while [a] then [a, b] replace the list fragment twice.
        if (!release || currentFragment !is ReleasesEmptyFragment) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(R.id.fragment, fragment)
            // The observer can fire after state has been saved, and a plain commit would throw
            // then. With this call, the transaction may instead be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Arguments are an empty Bundle, because this fragment reads no parameters.
         */
        fun newInstance(): ReleasesFragment {
            return ReleasesFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
