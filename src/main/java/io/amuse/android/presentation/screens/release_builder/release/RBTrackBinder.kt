/*
 * Binds each RBTrackModel to an ItemViewBlack row built in code, since getLayoutId returns 0 and
 * getViewHolder constructs the view. On each bind the row's index, title, subtitle and error state
 * are worked out from the track and from the Listener. The Listener supplies the total item count
 * and optional custom titles, and it receives delete taps and long presses. If no listener is set,
 * the count reads as 0, no custom title applies and no events are forwarded.
 */
package io.amuse.android.presentation.screens.release_builder.release

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.ItemViewBlack
import io.amuse.android.presentation.screens.release_builder.TrackError
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackBinder(context: Context) : Binder<RBTrackBinder.ViewHolder,
        RBTrackModel>(context) {
    /**
     * Optional callback. When it is null, multi-track error rules never trigger because the count
     * falls back to 0.
     */
    var listener: Listener? = null

    interface Listener {
        fun onDeleteTrackClicked(track: RBTrackModel, index: Int)
        fun getItemCount(): Int
        fun getCustomTrackTitle(track: RBTrackModel, index: Int): String?
        fun onItemLongPress(viewHolder: ViewHolder, position: Int)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun getViewHolder(group: ViewGroup): ViewHolder {
        /**
         * Requires a non-null context; the !! throws otherwise.
         */
        return ViewHolder(ItemViewBlack(context!!).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setIconRight(R.drawable.ic_delete_grey_500_24dp)
            setAnimateLongSubtitle(true)
        })
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: RBTrackModel, position: Int) {
        val view = viewHolder.itemView as ItemViewBlack
        // Rows are numbered from 1 on screen, so position 0 displays as 1.
        val trackIndex = position + 1
        val defaultValue = item.getTrackNameAndVersion()
        val trackCount = getTrackCount()
        val customTrackTitle = listener?.getCustomTrackTitle(item, position)
        // Title precedence is custom title, then track name and version, then the formatted
        // placeholder. For example, a third row with neither gets the placeholder formatted with
        // 3.
        val title = if (customTrackTitle.exists()) customTrackTitle!! else when {
            defaultValue.exists() -> defaultValue
            else -> String.format(getResString(R.string.release_track_listing_lbl_list_title), trackIndex)
        }
        view.setIndex(trackIndex)
        view.setTitle(title)

        var markTrackIncomplete = false
        var subtitleText = item.getTrackFileName()
        // Branches are checked in order. A default track shows the missing-info text as a normal
        // subtitle, not an error. Name and language errors are flagged only when more than one
        // track is counted; otherwise the check falls through to the missing-file check.
        when{
            item.isDefault() -> {
                subtitleText = getResString(R.string.rb_release_error_track_missing_info)
            }
            trackCount > 1 && (item.fieldErrors.contains(TrackError.TRACK_NAME_EMPTY) || item.fieldErrors.contains(TrackError.TRACK_TITLE_LANGUAGE_EMPTY)) -> {
                view.setSubtitle(null)
                subtitleText = getResString(R.string.rb_release_error_track_incomplete)
                markTrackIncomplete = true
            }
            item.fieldErrors.contains(TrackError.TRACK_FILE_EMPTY) ->{
                view.setSubtitle(null)
                subtitleText = getResString(R.string.rb_release_error_track_incomplete)
                markTrackIncomplete = true
            }
        }

        // Clearing the error in the else branch keeps a rebound row from showing a previous
        // track's error.
        if(markTrackIncomplete){
            view.setError(subtitleText)
        }
        else{
            view.setSubtitle(subtitleText)
            view.setError(null)
        }

        // Both handlers capture this bind's item and position and are replaced on every bind.
        view.imgRightContainer.setOnClickListener {
            listener?.onDeleteTrackClicked(item, position)
        }
        view.setOnLongClickListener {
            listener?.onItemLongPress(viewHolder, position)
            true
        }
    }

    private fun getTrackCount(): Int = listener?.getItemCount() ?: 0

    override fun getItemClass(): Class<RBTrackModel> {
        return RBTrackModel::class.java
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * No layout resource is used, because getViewHolder builds the row view in code.
     */
    override fun getLayoutId() = 0
}
