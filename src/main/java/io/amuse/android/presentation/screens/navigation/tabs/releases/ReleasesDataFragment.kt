/*
 * Shows two lists: the user's own releases and the releases they contributed to. Both lists are
 * fed by LiveData from a ReleasesViewModel scoped to the host activity. Click listeners are
 * attached to both recycler views, and then each list is bound to its observer for the view's
 * lifecycle. Tapping a release in either list opens ReleaseDetailsActivity with the release's id
 * and cover thumbnail. The share icon records an analytics event and then hands the release's name
 * and link to shareLink.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.databinding.FragmentReleaseDataBinding
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.custom.views.ContributedReleaseBinder
import io.amuse.android.presentation.custom.views.ContributedReleaseRecyclerView
import io.amuse.android.presentation.custom.views.ReleasesBinderBig
import io.amuse.android.presentation.custom.views.ReleasesBinderSmall
import io.amuse.android.presentation.custom.views.ReleasesRecyclerView
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsActivity
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.shareLink
import javax.inject.Inject

@AndroidEntryPoint
class ReleasesDataFragment :
    BaseFragment<FragmentReleaseDataBinding, ReleasesViewModel>() {

    /**
     * activityViewModels returns the same instance to every fragment in the host activity, so
     * releases loaded elsewhere in that activity show up here.
     */
    override val viewModel: ReleasesViewModel by activityViewModels()
    override val layoutRes: Int
        get() = R.layout.fragment_release_data

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
    }

    private fun setupData() {
        viewModel.releases.observe(viewLifecycleOwner) {
            // The current user is set again on every emission, before the items, so each new list
            // is bound together with the user as it stands at that moment.
            dataBinding.rvReleases.setUser(viewModel.getCurrentUser())
            dataBinding.rvReleases.setItems(it)
        }
        viewModel.contributedReleases.observe(viewLifecycleOwner) {
            // The contributors heading is shown only when the contributed list has at least one
            // release.
            dataBinding.txtContributors.isVisible = it.isNotEmpty()
            dataBinding.rvContributedReleases.setItems(it)
        }
    }

    private fun setupListeners() {
        dataBinding.rvReleases.setListener(object : ReleasesRecyclerView.Listener {
            override fun onSmallItemReleaseClicked(
                holder: ReleasesBinderSmall.ViewHolder,
                item: ReleaseDto,
                position: Int
            ) {
                // activity!! throws if the fragment is no longer attached when the click arrives.
                ReleaseDetailsActivity.start(activity!!, item.id, item.coverArtThumbnail)
            }

            override fun onBigItemReleaseClicked(
                holder: ReleasesBinderBig.ViewHolder,
                item: ReleaseDto,
                position: Int
            ) {
                // Big and small rows lead to the same details screen; the holder and position
                // arguments are not used.
                ReleaseDetailsActivity.start(activity!!, item.id, item.coverArtThumbnail)
            }

            override fun onShareImageClicked(item: ReleaseDto) {
                val name = item.name
                val uri = item.shareLink

                // If a release has no name or no share link, the tap is dropped and no analytics
                // event is sent.
                if (name == null || uri == null) return
                // The analytics event is dispatched before the share flow starts and is tagged
                // with the source "shareicon".
                dispatchWrapper.dispatch(
                    AnalyticsAction.TrackShareAmuseShared(source = "shareicon")
                )
                shareLink(this@ReleasesDataFragment, name, uri)

            }

        })
        dataBinding.rvContributedReleases.setListener(object : ContributedReleaseRecyclerView.Listener {
            override fun releaseClicked(
                holder: ContributedReleaseBinder.ViewHolder,
                item: ReleaseDto,
                position: Int
            ) {
                // Contributed releases open the same details screen as the user's own releases.
                ReleaseDetailsActivity.start(activity!!, item.id, item.coverArtThumbnail)
            }
        })


    }

    companion object {
        /**
         * The fragment takes no parameters, so its arguments bundle is empty.
         */
        fun newInstance(): ReleasesDataFragment {
            val fragment = ReleasesDataFragment()
            fragment.arguments = Bundle().apply {
            }
            return fragment
        }
    }
}
