/*
 * Binds each RBTrackModel to an ItemViewBlack row for a list adapter built on the least library's
 * Binder. Each row's title, subtitle and error come from the track and from the Listener. The
 * Listener supplies the item count and an optional custom title, and it receives delete taps and
 * long presses. Rows are built in code with a trash icon on the right, not inflated from a layout.
 */
package io.amuse.android.ui.screens.release_builder.release

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.amuse.android.R
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import io.amuse.android.ui.custom.views.ItemViewBlack
import io.amuse.android.ui.screens.release_builder.TrackError
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBTrackBinder(context: Context) :
    Binder<RBTrackBinder.ViewHolder, RBTrackModel>(context) {

    /**
     * When this is null, the item count is taken as 0 and taps and long presses do nothing.
     */
    var listener: Listener? = null

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: RBTrackModel,
        position: Int
    ) {

        (viewHolder.itemView as ItemViewBlack).apply {
            // Positions start at 0 but the shown index starts at 1, so position 2 is shown as 3.
            val numberInList = position + 1
            var title: String? = item.trackNameAndVersion
            val itemCount = listener?.getItemCount() ?: 0
            val customTrackTitle = listener?.getCustomTrackTitle(item, position)

            // The title is chosen in this order: the listener's custom title, then
            // trackNameAndVersion, then the placeholder string formatted with the shown index.
            if (exists(customTrackTitle)) {
                title = customTrackTitle
            } else if (!exists(title)) {
                title = String.format(getResString(R.string.track_placeholder), numberInList)
            }

            setIndex(numberInList)
            setTitle(title)

            val fieldErrors = item.getFieldErrors()
            var error: String? = null

            var trackFileText: String? = item.trackFileName

            // Only the first matching branch runs. A default track shows the select-file prompt
            // and no error. A missing name is an error only when the list holds more than one
            // item.
            when {
                item.isDefault -> {
                    trackFileText = getResString(R.string.select_file)
                }
                itemCount > 1 && fieldErrors.contains(TrackError.TRACK_NAME_EMPTY) -> {
                    error = getResString(R.string.please_fill_in_required_information)
                }

                fieldErrors.contains(TrackError.TRACK_FILE_EMPTY) -> {
                    error = getResString(R.string.please_fill_in_required_information)
                }
            }


            // An error replaces the subtitle; otherwise the subtitle shows the file name or the
            // select-file prompt.
            if (error != null) {
                setSubtitle(null)
                setError(error)
            } else {
                setSubtitle(trackFileText)
                setError(null)
            }

            // The position is captured at bind time, so the listener gets the position from the
            // last bind.
            imgRightContainer.setOnClickListener {
                listener?.onDeleteTrackClicked(item, position)
            }
            setOnLongClickListener {
                listener?.onItemLongPress(viewHolder, position)
                // Returning true consumes the long press.
                true
            }
        }
    }

    override fun getViewHolder(group: ViewGroup?): ViewHolder {
        return ViewHolder(
            ItemViewBlack(context!!).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setIconRight(R.drawable.ic_trash)
                setAnimateLongSubtitle(true)
            }
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<RBTrackModel> {
        return RBTrackModel::class.java
    }

    override fun getLayoutId(): Int {
        // No layout resource is used, because getViewHolder builds the row in code.
        return 0
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
    interface Listener {
        fun onDeleteTrackClicked(item: RBTrackModel, position: Int)
        fun getCustomTrackTitle(item: RBTrackModel, position: Int): String?
        fun onItemLongPress(viewHolder: ViewHolder, position: Int)
        fun getItemCount(): Int
    }
}
