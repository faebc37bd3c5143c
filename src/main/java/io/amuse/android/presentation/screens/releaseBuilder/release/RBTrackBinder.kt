/*
 * Binds RBTrackModel items to rows of a track listing, building each row in code as an
 * ItemViewBlack with a delete icon on the right. A Listener supplies custom titles and the item
 * count, and receives delete clicks and long presses. With no listener set, the count is 0, no
 * custom title is used and no callbacks fire.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import android.content.Context
import io.amuse.android.util.extensions.exists
import android.view.View
import android.view.ViewGroup
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.ItemViewBlack
import io.amuse.android.presentation.screens.releaseBuilder.TrackError
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.util.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackBinder : Binder<RBTrackBinder.ViewHolder, RBTrackModel> {

    var listener: Listener? = null

    class ViewHolder(rootView: View) : BaseViewHolder(rootView)

    interface Listener {
        fun getCustomTrackTitle(track: RBTrackModel, position: Int): String?
        fun onDeleteTrackClicked(track: RBTrackModel, position: Int)
        fun onItemLongPress(holder: ViewHolder, position: Int)
        fun getItemCount(): Int
    }

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getItemClass(): Class<RBTrackModel> {
        return RBTrackModel::class.java
    }

    override fun getViewHolder(root: ViewGroup): ViewHolder {
        val itemView = ItemViewBlack(context!!)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.iconRight = R.drawable.ic_delete_grey_500_24dp
        itemView.setAnimateLongSubtitle(true)

        return ViewHolder(itemView)
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: RBTrackModel, position: Int) {
        val view: ItemViewBlack = viewHolder.itemView as ItemViewBlack

        // Position is zero-based, while the shown index and the fallback title are one-based; for
        // example, position 0 shows "1".
        val itemNumber = position + 1

        // Resolve title
        var title: String? = item.trackNameAndVersion
        val itemCount = listener?.getItemCount() ?: 0
        val customTitle = listener?.getCustomTrackTitle(item, position)

        // The listener's custom title wins, then trackNameAndVersion, then the numbered resource
        // string formatted with itemNumber.
        if (customTitle.exists()) {
            title = customTitle!!
        } else if (!title.exists()) {
            title = getResString(R.string.release_track_listing_lbl_list_title).format(itemNumber)
        }

        // Setup the ItemViewBlack
        view.setIndex(itemNumber)
        view.setTitle(title)

        var subtitle: String? = item.trackFileName
        var error: String? = null

        // Handle anomalies
        when {
            // A default item shows the missing-info text as its subtitle and no error, whatever
            // its field errors are.
            item.isDefault() -> {
                subtitle = getResString(R.string.rb_release_error_track_missing_info)
                error = null
            }
            else -> {
                val fieldErrors = item.fieldErrors
                // Empty name or title-language errors count only when the list has more than one
                // track, while an empty file counts at any size. For example, a single track with
                // only TRACK_NAME_EMPTY still shows its file name, but with two tracks the same
                // item shows the incomplete error.
                if (itemCount > 1 && (fieldErrors.contains(TrackError.TRACK_NAME_EMPTY)
                        || fieldErrors.contains(TrackError.TRACK_TITLE_LANGUAGE_EMPTY))
                    || fieldErrors.contains(TrackError.TRACK_FILE_EMPTY)) {
                    subtitle = null
                    error = getResString(R.string.rb_release_error_track_incomplete)
                }
            }
        }

        // An error replaces the subtitle, so the two are never shown together.
        if (error != null) {
            view.setSubtitle(null)
            view.setError(error)
        } else {
            view.setSubtitle(subtitle)
            view.setError(null)
        }

        // Handle item deletion
        view.imgRightContainer.setOnClickListener {
            listener?.onDeleteTrackClicked(item, position)
        }

        // Handle long press on the item
        view.setOnLongClickListener {
            // Returning true consumes the long press.
            listener?.onItemLongPress(viewHolder, position)
            true
        }
    }
}
