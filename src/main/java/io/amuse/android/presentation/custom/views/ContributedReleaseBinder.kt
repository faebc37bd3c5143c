/*
 * Binds one ReleaseDto into a track list row: Glide loads a rounded, center-cropped cover
 * thumbnail, the release name becomes the title, and the subtitle names the first contributor in
 * wording chosen by release type. getLayoutId, getViewHolderClass and getItemClass report the row
 * layout, holder type and item type this binder handles, and onBindViewHolder fills that layout's
 * views by id on every bind.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.domain.model.release.ReleaseType
import io.amuse.android.util.Config
import io.amuse.android.util.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class ContributedReleaseBinder : Binder<ContributedReleaseBinder.ViewHolder, ReleaseDto>() {

    /**
     * Holds no view references of its own, so every bind looks up the row's views from itemView by
     * id.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, item: ReleaseDto, position: Int) {
        /**
         * Options are built lazily inside the method, so a fresh set is made on first access in
         * each bind call. They center-crop and then round the corners with radius 10, size the
         * image to a Config.DIMEN_50 square, and show the music icon while loading and as the
         * fallback when coverArtThumbnail is null.
         */
        val requestOptions by lazy {
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(10)
            ).override(
                Config.DIMEN_50,
                Config.DIMEN_50
            ).placeholder(R.drawable.ic_music_item)
                .fallback(R.drawable.ic_music_item)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }

        Glide.with(holder.itemView.context)
            .load(item.coverArtThumbnail)
            .apply(requestOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgThumbnail)!!)

        /**
         * The title appearance is reapplied on every bind, before the release name is set.
         */
        TextViewCompat.setTextAppearance(holder.itemView.findViewById<TextView>(R.id.txtTitle)!!, R.style.Heading3White)
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name

        /**
         * Only the first contributor is named; a null or empty contributor list gives null here.
         */
        val contributor = item.contributors?.firstOrNull()
        /**
         * Album, single and EP each put the artist name into their own string, and any other type
         * gives an empty subtitle. With no contributor, artistName.toString() yields the text
         * "null", but the visibility check below then hides the view.
         */
        val subtitle = when (item.type) {
            ReleaseType.ALBUM -> getResString(R.string.releases_lbl_album_by, contributor?.artistName.toString())
            ReleaseType.SINGLE -> getResString(R.string.releases_lbl_single_by, contributor?.artistName.toString())
            ReleaseType.EP -> getResString(R.string.releases_lbl_ep_by, contributor?.artistName.toString())
            else -> ""
        }
        val subtitleView = holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!
        subtitleView.text = subtitle
        /**
         * The subtitle shows only with both a contributor and a type-specific text; for example,
         * an album with no contributors ends up GONE.
         */
        subtitleView.visibility = if (contributor != null && subtitle.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * This layout must hold imgThumbnail, txtTitle and txtSubtitle, because onBindViewHolder
     * dereferences each lookup with !! and throws a NullPointerException if one is missing.
     */
    override fun getLayoutId(): Int {
        return R.layout.list_item_track
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<ReleaseDto> {
        return ReleaseDto::class.java
    }
}
