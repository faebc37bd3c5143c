/*
 * Binds a release to the compact card used for every entry after the first in the release grid. It
 * sets the same cover, title, type text, share icon and status view as the big card, differing
 * only in its layout and the SMALL preview value. Share clicks are forwarded to listener, which
 * the owning list assigns, and isPro comes from the same list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.view.View
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.screens.release_details.ReleaseStatusData
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import kotlinx.android.synthetic.main.item_releases_small.view.*

class ReleasesBinderSmall(
    var isPro: Boolean = false, context: Context
) : Binder<ReleasesBinderSmall.ViewHolder, ReleaseModel>(context) {

    // Stays null until ReleasesRecyclerView assigns it; share clicks are ignored while it is null.
    var listener: ReleasesRecyclerView.Listener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: ReleaseModel, position: Int) {
        holder.itemView.apply {
            imageView.setImage(item.coverArt?.thumbnail)

            Sydalio.setText(txtTitle, item.name)
            Sydalio.setText(txtSubtitle, item.releaseTypeReadable)
            // Visibility is set on every bind in both directions, so a recycled row never keeps
            // the icon shown for an earlier item.
            shareIcon.visibility =
                if (item.shareLink != null && item.status == ReleaseStatus.RELEASED) View.VISIBLE else View.GONE
            shareIcon?.setOnSafeClickListener { listener?.onShareImageClicked(item) }

            // Same status data as the big card except for the SMALL preview value. isPro is
            // whatever was last set through the owning list.
            val data = ReleaseStatusData(
                item.status,
                item.releaseDate,
                ReleasesRecyclerView.Preview.SMALL,
                isPro,
                item.shareLink,
                item.name
            )
            releaseStatus.setStatus(data)
        }
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun getItemClass() = ReleaseModel::class.java

    override fun getLayoutId() = R.layout.item_releases_small

    // This is the complement of the big binder's position == 0 check, so every item after the
    // first uses this layout.
    override fun onViewType(model: ReleaseModel, position: Int): Boolean {
        return position > 0
    }
}
