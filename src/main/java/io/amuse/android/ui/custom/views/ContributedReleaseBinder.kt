/*
 * Binds a ReleaseModel to a row with a rounded thumbnail, the release name, and a subtitle that
 * names the first contributor's artist with wording chosen by release type. The subtitle text is
 * built first, and its visibility is then decided from the same contributor and text values.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseType
import io.amuse.android.misc.getResString
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class ContributedReleaseBinder : Binder<ContributedReleaseBinder.ViewHolder, ReleaseModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ReleaseModel, position: Int) {

        /**
         * Built on every bind. Covers are center-cropped, given rounded corners of radius 10, and
         * sized to Config.DIMEN_50 on both sides. ic_music_item shows while the image loads and
         * when coverArtThumbnail is null.
         */
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(10))
            .override(Config.DIMEN_50, Config.DIMEN_50)
            .placeholder(R.drawable.ic_music_item)
            .fallback(R.drawable.ic_music_item)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(viewHolder.itemView.context)
            .load(item.coverArtThumbnail)
            .apply(requestOptions)
            .into(viewHolder.itemView.findViewById<ImageView>(R.id.imgThumbnail)!!)

        TextViewCompat.setTextAppearance(
            viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!,
            R.string.style_heading3_white
        )
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtTitle),
            item.name
        )
        /**
         * Only the first contributor is used; a null or empty contributors list gives null here.
         */
        val contributionDetails = item.contributors?.firstOrNull()
        /**
         * Each of the three known types picks its own string resource filled with the artist name.
         * Any other type, including null, produces an empty subtitle.
         */
        val releaseInfo = when (item.type) {
            ReleaseType.SINGLE -> getResString(
                R.string_legacy.screen_contributed_release_single,
                contributionDetails?.artistName.toString()
            )
            ReleaseType.EP -> getResString(
                R.string_legacy.screen_contributed_release_ep,
                contributionDetails?.artistName.toString()
            )
            ReleaseType.ALBUM -> getResString(
                R.string_legacy.screen_contributed_release_album,
                contributionDetails?.artistName.toString()
            )
            else -> ""
        }
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle), releaseInfo)

        /**
         * The subtitle is hidden when there is no contributor or the text is empty. For example,
         * an album whose contributor list is empty stays hidden, and so does a release of another
         * type that has contributors.
         */
        viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.isVisible =
            contributionDetails != null && releaseInfo.isNotEmpty()
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = ReleaseModel::class.java

    override fun getLayoutId() = R.layout.list_item_team_release
}
