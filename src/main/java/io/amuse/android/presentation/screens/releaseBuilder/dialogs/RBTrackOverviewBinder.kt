/*
 * Binds RBTrackModel items into a list for the Least adapter library, showing each track as an
 * ItemViewBlack row built in code rather than inflated from a layout. getViewHolder creates a
 * full-width, wrap-height row with long-subtitle animation turned on, and onBindViewHolder fills
 * in its position number, the track name with version, and the file name.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.view.View
import android.view.ViewGroup
import io.amuse.android.presentation.custom.views.ItemViewBlack
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackOverviewBinder : Binder<RBTrackOverviewBinder.ViewHolder, RBTrackModel>() {

    /**
     * Zero is returned because getViewHolder builds its view directly and never inflates a layout.
     */
    override fun getLayoutId(): Int = 0

    override fun getViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemViewBlack(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnimateLongSubtitle(true)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: RBTrackModel, dataPos: Int) {
        (viewHolder.itemView as ItemViewBlack).apply {
            background = null
            // dataPos starts at zero, so the first track is shown as 1.
            index = dataPos + 1
            title = item.trackNameAndVersion
            subtitle = item.trackFileName
        }
    }

    override fun getItemClass(): Class<RBTrackModel> = RBTrackModel::class.java

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    class ViewHolder(view: View) : BaseViewHolder(view)
}
