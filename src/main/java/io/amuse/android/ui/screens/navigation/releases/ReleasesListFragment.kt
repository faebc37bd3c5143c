/*
 * Shows two lists of releases and opens release details from either one. Both lists, and the
 * current user, come from the NavigationViewModel that is shared through the parent. The
 * fragment's own ReleasesViewModel holds no state. In onViewCreated the base class runs first.
 * setupUI then attaches click listeners to both recycler views, and setupData feeds them from the
 * shared LiveData.
 */
package io.amuse.android.ui.screens.navigation.releases

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.databinding.FragmentReleaseListBinding
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.views.ContributedReleaseBinder
import io.amuse.android.ui.custom.views.ContributedReleaseRecyclerView
import io.amuse.android.ui.custom.views.CoverArtDisplayImageView
import io.amuse.android.ui.custom.views.ReleasesBinderBig
import io.amuse.android.ui.custom.views.ReleasesBinderSmall
import io.amuse.android.ui.custom.views.ReleasesRecyclerView
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import io.amuse.android.ui.screens.release_details.ReleaseDetailsActivity
import io.amuse.android.ui.screens.release_details.shareLink
import kotlinx.android.synthetic.main.fragment_release_list.*

class ReleasesListFragment :
    SharedViewModelFragment<FragmentReleaseListBinding, ReleasesViewModel, NavigationViewModel>() {

    override val bindingVariable: Int
        get() = 4
    override val layoutRes: Int
        get() = R.layout.fragment_release_list
    override val sharedBindingVariable: Int
        get() = 5

    companion object {
        fun newInstance() = ReleasesListFragment().apply {
            // The arguments Bundle is empty, and nothing in this fragment reads from it.
            arguments = Bundle().apply { }
        }
    }

    // Calls the injection overload for this fragment class, so injected members are filled in by
    // the component.
    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ReleasesViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(ReleasesViewModel::class.java)

    // The model is scoped to the owner that getParent() returns. Every fragment that asks that
    // owner for a NavigationViewModel therefore gets the same instance and sees the same user and
    // releases.
    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel =
        ViewModelProviders.of(getParent(), viewModelFactory)
            .get(NavigationViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        rvReleases.setListener(object : ReleasesRecyclerView.Listener {

            override fun onBigItemReleaseClicked(
                holder: ReleasesBinderBig.ViewHolder,
                item: ReleaseModel,
                position: Int
            ) {
                // Big cards pass three views to the detail transition: the cover art, the
                // taken-down label and the status container. Small cards below pass only the first
                // two.
                ReleaseDetailsActivity.startTransition(
                    activity!!,
                    item.id,
                    item.coverArtThumbnail,
                    holder.itemView.findViewById<CoverArtDisplayImageView>(R.id.imageView),
                    holder.itemView.findViewById<TextView>(R.id.txtTakenDown),
                    holder.itemView.findViewById<RelativeLayout>(R.id.statusContainer)
                )
            }

            override fun onSmallItemReleaseClicked(
                holder: ReleasesBinderSmall.ViewHolder,
                item: ReleaseModel,
                position: Int
            ) {
                ReleaseDetailsActivity.startTransition(
                    activity!!,
                    item.id,
                    item.coverArtThumbnail,
                    holder.itemView.findViewById<CoverArtDisplayImageView>(R.id.imageView),
                    holder.itemView.findViewById<TextView>(R.id.txtTakenDown)
                )
            }

            // Shares only when the release has both a name and a share link, and does nothing if
            // either is null. Inside the inner let, it is the name and link is the share link.
            override fun onShareImageClicked(item: ReleaseModel) {
                item.name?.let {
                    item.shareLink?.let { link -> this@ReleasesListFragment.shareLink(it, link) }
                }
            }
        })

        rvContributedReleases.setListener(object : ContributedReleaseRecyclerView.Listener {
            override fun releaseClicked(
                holder: ContributedReleaseBinder.ViewHolder,
                item: ReleaseModel,
                position: Int
            ) {
                // Contributed items pass their thumbnail and subtitle views instead of the
                // cover-art views that the owned-release cards use.
                ReleaseDetailsActivity.startTransition(
                    activity!!,
                    item.id,
                    item.coverArtThumbnail,
                    holder.itemView.findViewById<ImageView>(R.id.imgThumbnail),
                    holder.itemView.findViewById<TextView>(R.id.txtSubtitle)
                )
            }
        })
    }

    // Observers use the view's lifecycle owner, so those of an earlier view are removed with it.
    private fun setupData() {
        sharedViewModel.currentUser.observe(viewLifecycleOwner, Observer {
            rvReleases.setUser(it)
        })
        sharedViewModel.releases.observe(viewLifecycleOwner, Observer {
            rvReleases.setItems(it)
        })
        sharedViewModel.contributedReleases.observe(viewLifecycleOwner, Observer {
            // The contributors heading follows the list size. An empty list sets it to GONE and a
            // list with one release sets it to VISIBLE, so the heading never stands above an empty
            // list.
            txtContributors.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            rvContributedReleases.setItems(it)
        })
    }
}
