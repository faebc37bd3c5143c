/*
 * Fills one contributor row. The title shows the artist name, the avatar loads from the artist id,
 * and a subtitle joins the role names and is hidden when it is empty. The layout id, holder class
 * and item class are what the adapter uses to inflate rows and route contributor items to this
 * binder.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.domain.model.track.contributor.Contributor as TrackContributorModel
import io.amuse.android.misc.exists
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class TrackDetailsContributorBinder : Binder<TrackDetailsContributorBinder.ViewHolder, TrackContributorModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, item: TrackContributorModel, position: Int) {
        /**
         * The title appearance is set again on every bind, so a recycled row always ends up with
         * the ListItemTitle style.
         */
        TextViewCompat.setTextAppearance(holder.itemView.findViewById<TextView>(R.id.txtTitle)!!, R.style.ListItemTitle)

        val avatarImageView = holder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
        avatarImageView.loadArtistPhoto(item.artistId, null, item.artistName)
        /**
         * A null role adds an empty piece but keeps its separator, so roles of one readable role
         * plus null join to that role's text followed by ", ".
         */
        val roles = item.roles.joinToString(", ") { it?.toReadable() ?: "" }

        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtTitle)!!, item.artistName)

        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!, roles)
        /**
         * When roles.exists() is false, the subtitle is GONE, so a contributor without roles shows
         * only the title row.
         */
        holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.visibility = if (roles.exists()) View.VISIBLE else View.GONE
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<TrackContributorModel> {
        return TrackContributorModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_track_details_contributor
    }
}
