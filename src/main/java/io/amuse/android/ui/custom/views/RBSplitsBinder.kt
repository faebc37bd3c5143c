/*
 * Fills one royalty-split row with the user's name, a fixed royalty-share label, the share as
 * rounded percentage text, a circular progress bar on a 0 to 100 scale and the user's photo. The
 * rate is read as a percentage, not a fraction. The same rounded value drives both the text and
 * the bar, so they always agree.
 */
package io.amuse.android.ui.custom.views

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.dinuscxj.progressbar.CircleProgressBar
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.misc.getResString
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import kotlin.math.roundToInt

class RBSplitsBinder : Binder<RBSplitsBinder.ViewHolder, SplitUserModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * The lint warning is suppressed because the percentage text is built by concatenation instead
     * of from a resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: SplitUserModel, position: Int) {
        val requestWidth: Int = Config.DIMEN_50

        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!, item.name)
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!,
            getResString(R.string_legacy.splits_user_lbl_royalty_share)
        )

        /**
         * A missing rate is shown as 0% with an empty bar.
         */
        val rate = item.rate ?: 0.0
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtRight)!!,
            "${rate.roundToInt()}%"
        )
        /**
         * With max set to 100, the progress equals the percentage, so a rate of 25.0 fills a
         * quarter of the circle.
         */
        viewHolder.itemView.findViewById<CircleProgressBar>(R.id.progress)!!.max = 100
        viewHolder.itemView.findViewById<CircleProgressBar>(R.id.progress)!!.progress =
            rate.roundToInt()

        /**
         * When userId is null, the photo is loaded by the split's own id instead.
         */
        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!.loadArtistPhoto(
            item.userId ?: item.id,
            item.photo,
            item.name,
            requestWidth
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<SplitUserModel> {
        return SplitUserModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_rb_splits
    }
}
