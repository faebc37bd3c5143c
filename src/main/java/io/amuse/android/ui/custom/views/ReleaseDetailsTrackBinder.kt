/*
 * Fills one track row in the release details. It applies a text appearance to the title, then sets
 * the title from the track's name and version and the subtitle from its primary and featured
 * artists. TrackDto is used here under the alias TrackModel.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.data.network.model.track.TrackDto as TrackModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class ReleaseDetailsTrackBinder : Binder<ReleaseDetailsTrackBinder.ViewHolder, TrackModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, item: TrackModel, position: Int) {
        /**
         * The appearance is applied again on every bind, so a recycled row gets this style
         * whatever it had before.
         */
        TextViewCompat.setTextAppearance(
            holder.itemView.findViewById<TextView>(R.id.txtTitle)!!,
            R.string.style_heading3_white
        )
        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtTitle)!!, item.getNameAndVersion())
        Sydalio.setText(
            holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!,
            item.getPrimaryAndFeaturedReadable()
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<TrackModel> {
        return TrackModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_track_item
    }
}
