/*
 * Fills one contributor row with the name as title, the readable roles as subtitle and the artist
 * photo on the left. The right-hand container works as a delete button. It is hidden for the row
 * whose artistId equals currentArtistId, so that contributor cannot be removed. Every other row
 * gets a click handler that passes the item and its bound position to listener.
 * RBContributorRecyclerView sets both fields before rows are bound.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.hide
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.misc.show
import io.amuse.android.ui.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBContributorBinder : Binder<RBContributorBinder.ViewHolder, RBContributorModel>() {
    var currentArtistId: Long? = null
    var listener: Listener? = null

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: RBContributorModel,
        position: Int
    ) {
        val requestWidth: Int = Config.DIMEN_50

        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), item.name)
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle),
            item.getReadableRoles()
        )


        /**
         * The explicit null check matters because Kotlin's == treats null and null as equal. With
         * no current artist, a row whose artistId is null still shows its delete control.
         */
        if (currentArtistId != null && currentArtistId == item.artistId) {
            hide(viewHolder.itemView.findViewById(R.id.imgRightContainer))
        } else {
            // Rows are recycled, so the container must be shown again here. Otherwise a view
            // hidden for the current artist would stay hidden when it is reused for another
            // contributor.
            show(viewHolder.itemView.findViewById(R.id.imgRightContainer))
            viewHolder.itemView.findViewById<FrameLayout>(R.id.imgRightContainer)
                .setOnClickListener {
                    // The position is the one captured when the row was bound, not looked up at
                    // click time.
                    listener?.onBtnDeleteClicked(item, position)
                }
        }

        /**
         * When artistId is null, the photo is loaded by the item's own id instead.
         */
        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft).loadArtistPhoto(
            item.artistId ?: item.id,
            item.photoUrl,
            item.name,
            requestWidth
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<RBContributorModel> {
        return RBContributorModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_rb_contributor
    }

    interface Listener {
        fun onBtnDeleteClicked(item: RBContributorModel, position: Int)
    }
}
