/*
 * Binder that draws each RBTrackModel as an ItemViewBlack row, with a one-based index, the track
 * name and version as the title, and the file name as the subtitle. getViewHolder builds every row
 * in code and gives it a layout that fills the parent's width, and onBindViewHolder fills it per
 * position.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.view.View
import android.view.ViewGroup
import io.amuse.android.presentation.custom.views.ItemViewBlack
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackOverviewBinder : Binder<RBTrackOverviewBinder.ViewHolder, RBTrackModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: ViewHolder, model: RBTrackModel, position: Int) {
        /**
         * The cast holds because getViewHolder creates only ItemViewBlack item views.
         */
        val view = viewHolder.itemView as ItemViewBlack

        view.background = null
        /**
         * Adapter positions start at 0, so position 0 is labelled 1.
         */
        view.index = position + 1
        view.title = model.getTrackNameAndVersion()
        view.subtitle = model.getTrackFileName()
    }

    override fun getViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemViewBlack(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Lets a long file name scroll as a marquee.
        view.setAnimateLongSubtitle(isSubtitleMarqueeEnabled = true)
        return ViewHolder(view)
    }

    override fun getItemClass(): Class<RBTrackModel> {
        return RBTrackModel::class.java
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * No layout resource is given because getViewHolder constructs the row view directly.
     */
    override fun getLayoutId(): Int {
        return 0
    }
}
