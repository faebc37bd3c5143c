/*
 * Shows a release's editable track list: a RecyclerView fed by a LeastAdapter whose rows are drawn
 * by RBTrackBinder, plus a title and subtitle that describe the release type from the track count.
 * The binder calls back into this view for the row count, the single-track title, long presses and
 * deletes. Add, remove, click and drag events are forwarded to the Listener given to setup. Each
 * change edits the adapter's list first, then informs the listener, then refreshes the adapter.
 * setup must run before any add or remove, because both animate on the root view it supplies.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import android.content.Context
import io.amuse.android.util.extensions.exists
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.release.builder.DragDropCallback
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.util.extension.setOnSafeClickListener
import io.c0nnector.github.least.LeastAdapter
import java.util.Collections

class RBTrackListView(context: Context, attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet),
        RBTrackBinder.Listener {

    /**
     * Created per view instance; its listener is set to this view in init so bound rows can query
     * counts and titles here.
     */
    private val binder = RBTrackBinder(context)
    private var rootView: ViewGroup? = null
    private var listener: Listener? = null
    private lateinit var itemsAdapter: LeastAdapter<RBTrackModel>
    private lateinit var itemTouchHelper: ItemTouchHelper

    private var recyclerViewTracks: RecyclerView? = null
    private var btnTrackAdd: Button? = null
    private var txtListingSubtitle: TextView? = null
    private var txtListingTitle: TextView? = null

    var releaseName: String? = null
        set(value) {
            // Values for which exists() is false are stored as null, which gives a single track no
            // custom title in getCustomTrackTitle.
            field = if (value.exists()) value else null
            notifyReleaseNameChanged()
        }

    init {
        // Inflating with this view as parent attaches the layout directly into the FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tracklisting_container, this)

        recyclerViewTracks = view.findViewById<RecyclerView>(R.id.recyclerViewTracks) as RecyclerView

        btnTrackAdd = view.findViewById<Button>(R.id.btnTrackAdd) as Button

        txtListingSubtitle = view.findViewById<TextView>(R.id.txtListingSubtitle) as TextView

        txtListingTitle = view.findViewById<TextView>(R.id.txtListingTitle) as TextView

        // Set before the adapter exists so every row bound later can call back into this view.
        binder.listener = this

        itemsAdapter = (LeastAdapter.Builder()
                .binder(binder)
                .build(context) as LeastAdapter<RBTrackModel>)
                .apply {
                    setHasStableIds(true)
                }

        recyclerViewTracks?.let {
            val itemDecorator = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(it.context, R.drawable.shape_linearlayout_divider_transparent_10dp)?.let { divider ->
                    setDrawable(divider)
                }
            }

            it.addItemDecoration(itemDecorator)
            // Nested scrolling is turned off here, so the list does not run its own nested scroll
            // inside the screen's scrolling content.
            it.isNestedScrollingEnabled = false
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = itemsAdapter
            // Runs after the adapter is attached, since the touch helper is bound to
            // recyclerViewTracks.
            setupDragDrop()
        }

        binder.setListItemClickListener { _, _, position ->
            listener?.onTrackListItemClicked(position)
        }

        btnTrackAdd?.setOnSafeClickListener {
            append()
        }

        // Outside edit mode the labels are first filled by setItems; here they are only filled for
        // the layout preview.
        if (isInEditMode) {
            invalidateDescription()
        }
    }

    /**
     * Adds a blank track at the end, tells the listener, then updates the labels with the new
     * count before refreshing the list.
     */
    internal fun append() {
        val model = RBTrackModel()
        itemsAdapter.list.add(model)
        listener?.onTrackListItemAdded(model)
        startAnimations()
        invalidateDescription()
        itemsAdapter.notifyDataSetChanged()

    }

    /**
     * Defaults to the adapter's current count; remove passes the count after deletion because it
     * runs before the item is actually removed.
     */
    private fun invalidateDescription(itemCount: Int = itemsAdapter.itemCount) {
        val ctx = context
        val countLabelRes: Int
        val subtitleLabelRes: Int

        // Count ranges: 0 is empty, 1 to 3 is a single, 4 and 5 an EP, 6 an EP or album, and 7 or
        // more an album.
        when {
            itemCount == 0 -> {
                countLabelRes = R.string.release_track_listing_lbl_no_tracks
                subtitleLabelRes = R.string.release_trackcount_lbl_empty
            }
            itemCount == 1 -> {
                countLabelRes = R.string.release_trackcount_lbl_single_title
                subtitleLabelRes = R.string.release_trackcount_lbl_single_description
            }
            itemCount <= 3 -> {
                countLabelRes = R.string.release_trackcount_lbl_single_title
                subtitleLabelRes = R.string.release_trackcount_lbl_single_description
            }
            itemCount <= 5 -> {
                countLabelRes = R.string.release_trackcount_lbl_ep_title
                subtitleLabelRes = R.string.release_trackcount_lbl_ep_or_single_description
            }
            itemCount == 6 -> {
                countLabelRes = R.string.release_trackcount_lbl_ep_title
                subtitleLabelRes = R.string.release_trackcount_lbl_ep_or_album_description
            }
            else -> {
                countLabelRes = R.string.release_trackcount_lbl_album_title
                subtitleLabelRes = R.string.release_trackcount_lbl_album_description
            }
        }

        // For 0 tracks the title becomes "(" + no-tracks text + ")". For 4 tracks it becomes EP
        // title + " (" + plural track count + ")".
        val countLabel = with(StringBuilder()) {
            (if (itemCount == 0) {
                append("(")
                ctx.getString(countLabelRes)
            } else {
                val color = ContextCompat.getColor(ctx, R.color.white)
                txtListingSubtitle?.setTextColor(color)

                append(ctx.getString(countLabelRes))
                append(" ")
                val label = ctx.resources.getQuantityString(R.plurals.release_track_listing_track_count, itemCount, itemCount)
                append("(")
                label
            }).let { append(it) }

            append(")")
            toString()
        }

        // apply generated label
        txtListingTitle?.text = countLabel

        val descLabel = with(StringBuilder()) {
            append(ctx.getString(subtitleLabelRes))
            // The breaks are HTML tags, which Html.fromHtml below renders as line breaks.
            if (itemCount == 1) {
                append("<br><br>")
                append(ctx.getString(R.string.release_trackcount_1_title_name))
            }
            toString()
        }

        val errorColor = ContextCompat.getColor(ctx, R.color.errorRed)
        val subtitleColor = ContextCompat.getColor(ctx, R.color.white)
        // Only an empty list shows the subtitle in the error color.
        txtListingSubtitle?.setTextColor(if (itemCount == 0) errorColor else subtitleColor)
        txtListingSubtitle?.text = Html.fromHtml(descLabel)
    }

    override fun getItemCount(): Int {
        return itemsAdapter.itemCount
    }

    /**
     * A release with exactly one track uses the release name as that track's title; every other
     * case returns null.
     */
    override fun getCustomTrackTitle(item: RBTrackModel, position: Int): String? {
        if (itemsAdapter.itemCount == 1 && position == 0) {
            return releaseName
        }
        return null
    }

    private fun notifyReleaseNameChanged(forceRender: Boolean = false) {
        // Only a single-track list shows the release name, so other lists are not rebound; no
        // caller here passes forceRender.
        if (itemsAdapter.itemCount == 1 || forceRender) {
            itemsAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemLongPress(viewHolder: RBTrackBinder.ViewHolder, position: Int) {
        // Dragging is only started when there is more than one track to reorder.
        if (itemsAdapter.itemCount > 1) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    private fun remove(position: Int) {
        if (itemsAdapter.itemPositions >= position) {
            startAnimations()
            // The labels are computed for the post-removal count before the adapter item is
            // removed.
            invalidateDescription(itemsAdapter.itemCount - 1)
            itemsAdapter.remove(position)
            listener?.onTrackListItemRemoved(position)
            itemsAdapter.notifyDataSetChanged()
        }
    }

    private fun setupDragDrop() {

        val dragDropCallback = DragDropCallback(object : DragDropCallback.Listener {
            // Called once the drag ends; a full refresh rebinds rows so positions and titles match
            // the new order.
            override fun onMoved(fromPosition: Int, toPosition: Int) {
                listener?.onTrackListItemMoved(fromPosition, toPosition)
                itemsAdapter.notifyDataSetChanged()
            }

            // Moves the item by adjacent swaps. For example, from 1 to 3 swaps (1,2) then (2,3),
            // so item 1 lands at index 3 and items 2 and 3 shift up one place.
            override fun onMove(fromPosition: Int, toPosition: Int) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(itemsAdapter.list, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(itemsAdapter.list, i, i - 1)
                    }
                }
                itemsAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        })

        itemTouchHelper = ItemTouchHelper(dragDropCallback).apply {
            attachToRecyclerView(recyclerViewTracks)
        }
    }

    override fun onDeleteTrackClicked(item: RBTrackModel, position: Int) {
        // Default tracks are removed at once; any other track needs confirmation in a dialog
        // first.
        if (item.isDefault()) {
            remove(position)
        } else {
            DialogUtils.confirmTrackDelete(context) { _, _ ->
                remove(position)
            }
        }
    }

    /**
     * Replaces the whole list and refreshes the labels; the listener is not notified.
     */
    fun setItems(items: List<RBTrackModel>) {
        itemsAdapter.replace(items)
        invalidateDescription()
    }

    private fun startAnimations() {
        // Throws if setup has not been called, since rootView is still null.
        val root = rootView!!
        TransitionManager.beginDelayedTransition(root)
    }

    fun setup(rootView: ViewGroup, listener: Listener) {
        this.rootView = rootView
        this.listener = listener
    }

    /**
     * Implemented by the owner of this view to keep its own track data in step with the list's
     * changes.
     */
    interface Listener {
        fun onTrackListItemAdded(model: RBTrackModel)
        fun onTrackListItemRemoved(position: Int)
        fun onTrackListItemClicked(position: Int)
        fun onTrackListItemMoved(fromPosition: Int, toPosition: Int)
    }
}
