/*
 * Shows each track as one ItemViewBlack row that is built in code, so no row layout is inflated.
 * getViewHolder makes a full-width, wrap-content row that animates long subtitles.
 * onBindViewHolder fills it with a position number, the track name with version, and the file
 * name.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import android.view.View
import android.view.ViewGroup
import io.amuse.android.ui.custom.views.ItemViewBlack
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackOverviewBinder : Binder<RBTrackOverviewBinder.ViewHolder, RBTrackModel>() {

    override fun onBindViewHolder(holder: ViewHolder, track: RBTrackModel, pos: Int) {
        (holder.itemView as ItemViewBlack).apply {
            background = null
            // Positions are zero-based, so the first track shows 1.
            index = pos + 1
            title = track.getTrackNameAndVersion()
            subtitle = track.getTrackFileName()
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<RBTrackModel> {
        return RBTrackModel::class.java
    }

    override fun getViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemViewBlack(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setAnimateLongSubtitle(true)
        })
    }

    /**
     * Returns 0 because getViewHolder builds the row view in code instead of from a layout.
     */
    override fun getLayoutId(): Int = 0

    class ViewHolder(itemView: View?) : BaseViewHolder(itemView)
}
