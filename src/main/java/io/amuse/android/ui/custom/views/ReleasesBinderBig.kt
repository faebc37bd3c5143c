/*
 * Binds a release to the large card used for the first entry of the release grid. It fills in the
 * cover thumbnail, title and type text, a share icon and a status view marked with the BIG preview
 * value. Share clicks go to listener, and isPro is read again on every bind, so both values are
 * set from outside by the owning list.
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
import kotlinx.android.synthetic.main.item_releases_big.view.*

class ReleasesBinderBig(
    var isPro: Boolean = false, context: Context
) : Binder<ReleasesBinderBig.ViewHolder, ReleaseModel>(context) {

    // Set by ReleasesRecyclerView; while it is null, tapping the share icon does nothing.
    var listener: ReleasesRecyclerView.Listener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: ReleaseModel, position: Int) {
        holder.itemView.apply {
            imageView.setImage(item.coverArt?.thumbnail)
            Sydalio.setText(txtTitle, item.name)
            Sydalio.setText(txtSubtitle, item.releaseTypeReadable)

            // Both conditions must hold: for example, a released item without a share link hides
            // the icon. GONE also frees the icon's space in the layout.
            shareIcon.visibility =
                if (item.shareLink != null && item.status == ReleaseStatus.RELEASED) View.VISIBLE else View.GONE
            shareIcon?.setOnSafeClickListener { listener?.onShareImageClicked(item) }
            val data = ReleaseStatusData(
                item.status,
                item.releaseDate,
                ReleasesRecyclerView.Preview.BIG,
                isPro,
                item.shareLink,
                item.name,
            )
            releaseStatus.setStatus(data)
        }
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun getItemClass() = ReleaseModel::class.java

    override fun getLayoutId() = R.layout.item_releases_big

    // Only position 0 matches here. Together with the small binder's position > 0 check, each
    // non-negative position matches exactly one of the two binders.
    override fun onViewType(model: ReleaseModel, position: Int): Boolean {
        return position == 0
    }
}
