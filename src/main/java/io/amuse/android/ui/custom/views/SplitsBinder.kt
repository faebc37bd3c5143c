/*
 * Fills one split row in a list: the cover art goes into a rounded 50-unit thumbnail, the song,
 * artist and ISRC go into text fields, and the rate is shown as a rounded percentage. The
 * percentage appears both as text and on a circular progress bar. The adapter uses getLayoutId,
 * getViewHolderClass and getItemClass to create rows, then calls onBindViewHolder to fill each row
 * for its position.
 */
package io.amuse.android.ui.custom.views

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dinuscxj.progressbar.CircleProgressBar
import io.amuse.android.R
import io.amuse.android.domain.model.split.Split as SplitModel
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import kotlin.math.roundToInt

class SplitsBinder : Binder<SplitsBinder.ViewHolder, SplitModel>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: SplitModel, position: Int) {
        val view = viewHolder.itemView

        // The placeholder shows while the image loads, and Glide shows the fallback when coverArt
        // is null.
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(10))
            .override(Config.DIMEN_50, Config.DIMEN_50)
            .placeholder(R.drawable.ic_music_item)
            .fallback(R.drawable.ic_music_item)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(view.context)
            .load(item.coverArt)
            .apply(requestOptions)
            .into(view.findViewById<ImageView>(R.id.imgLeft)!!)

        Sydalio.setText(view.findViewById<TextView>(R.id.txtSongName)!!, item.songName)
        Sydalio.setText(view.findViewById<TextView>(R.id.txtArtistName)!!, item.artistName)
        Sydalio.setText(view.findViewById<TextView>(R.id.txtIsrc)!!, item.songIsrc)
        // The rate is a fraction, so 0.456 becomes 45.6 and shows as "46%".
        val rate = item.rate * 100
        Sydalio.setText(view.findViewById<TextView>(R.id.txtRight)!!, "${rate.roundToInt()}%")
        // The bar uses the same 0–100 scale as the text, so 0.456 fills 46 of 100.
        view.findViewById<CircleProgressBar>(R.id.progress)!!.let {
            it.max = 100
            it.progress = rate.roundToInt()
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<SplitModel> {
        return SplitModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_split
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
