/*
 * Binds one release to the small list-item layout with the same fields as the big binder: cover,
 * title, release type, a conditional share icon and a status view. It differs in the layout it
 * inflates, in passing Preview.SMALL to the status view, and in accepting every view type above
 * zero. ReleasesRecyclerView sets its tier and listener alongside the big binder.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseStatusData
import io.amuse.android.presentation.views.ReleaseStatusView
import io.amuse.android.util.extension.setOnSafeClickListener
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import java.time.ZoneOffset
import java.util.Date
import kotlinx.datetime.toJavaLocalDate

/**
 * The tier defaults to FREE and is only replaced through ReleasesRecyclerView.setUser with a
 * non-null user.
 */
class ReleasesBinderSmall(
    var tier: Tier = Tier.FREE,
    context: Context,
) : Binder<ReleasesBinderSmall.ViewHolder, ReleaseDto>(context) {

    /**
     * Assigned together with the big binder's listener; a null value makes share taps no-ops.
     */
    var listener: ReleasesRecyclerView.Listener? = null

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
    override fun getItemClass(): Class<ReleaseDto> = ReleaseDto::class.java
    override fun getLayoutId(): Int = R.layout.release_overview_list_item_small

    override fun onBindViewHolder(holder: ViewHolder, item: ReleaseDto, position: Int) {

        // Any missing view id makes the !! throw during binding.
        holder.itemView.findViewById<CoverArtDisplayImageView>(R.id.imageView)!!.setImage(item.coverArt?.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name
        holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.text = item.releaseTypeReadable

        holder.itemView.findViewById<ImageView>(R.id.shareIcon)!!.apply {
            // A share link alone is not enough: the status must also be RELEASED.
            isVisible = item.shareLink != null && item.status == ReleaseStatus.RELEASED
            setOnSafeClickListener {
                listener?.onShareImageClicked(item)
            }
        }

        // The status view gets Preview.SMALL, the tier and the share link, so it can change its
        // display by preview size and tier.
        holder.itemView.findViewById<ReleaseStatusView>(R.id.releaseStatus)!!
            .setStatus(
                ReleaseStatusData(
                    item.status,
                    item.releaseDate?.toJavaLocalDate()?.atStartOfDay()?.toInstant(ZoneOffset.UTC)
                        ?.let { Date.from(it) },
                    ReleasesRecyclerView.Preview.SMALL,
                    tier = tier,
                    scheduleType = item.scheduleType,
                    shareLink = item.shareLink,
                    releaseName = item.name,
                )
            )

    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    // Every item after the first is shown in the small layout
    override fun onViewType(dto: ReleaseDto?, viewType: Int) = viewType > 0
}
