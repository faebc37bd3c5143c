/*
 * Shows a release's editable track list as a custom FrameLayout. It inflates a container layout
 * and binds RBTrackModel rows through a LeastAdapter driven by RBTrackBinder. Users can add,
 * delete and drag-reorder tracks. Each change edits the adapter's list in place, is reported to
 * the Listener given to setup, and updates the header text, which labels the count as no tracks,
 * single, EP or album. setup must run before append or remove, because their transitions
 * dereference rootView with !!.
 */
package io.amuse.android.presentation.screens.release_builder.release

import android.annotation.SuppressLint
import android.content.Context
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
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.c0nnector.github.least.LeastAdapter
import java.util.Collections

class RBTrackListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    RBTrackBinder.Listener {

    private val binder = RBTrackBinder(context)
    private val itemsAdapter: LeastAdapter<RBTrackModel>
    private lateinit var itemTouchHelper: ItemTouchHelper

    var releaseName: String? = null
        set(value) {
            // Values that fail exists are stored as null. The refresh that follows only rebinds
            // rows when a single track shows the release name as its title.
            field = value.takeIf { exists(it) }
            notifyReleaseNameChanged()
        }

    private var rootView: ViewGroup? = null
    private var recyclerViewTracks: RecyclerView? = null
    private var btnTrackAdd: Button? = null
    private var txtListingSubtitle: TextView? = null
    private var txtListingTitle: TextView? = null
    private var listener: Listener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tracklisting_container, this)
        recyclerViewTracks = view.findViewById(R.id.recyclerViewTracks)
        btnTrackAdd = view.findViewById(R.id.btnTrackAdd)
        txtListingSubtitle = view.findViewById(R.id.txtListingSubtitle)
        txtListingTitle = view.findViewById(R.id.txtListingTitle)
        binder.setListener(this@RBTrackListView)
        // The cast exposes the adapter's mutable list, which append and the drag callback edit
        // directly.
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<RBTrackModel>
        itemsAdapter.setHasStableIds(true)
        recyclerViewTracks?.apply {
            val itemDecoration = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this.context,
                R.drawable.shape_linearlayout_divider_transparent_10dp)?.let {
                itemDecoration.setDrawable(it)
            }
            addItemDecoration(itemDecoration)
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = itemsAdapter
            // This runs after the adapter is attached and initializes the lateinit
            // itemTouchHelper, which onItemLongPress needs before any drag can start.
            setupDragDrop()
        }

        binder.setListItemClickListener { _, _, position ->
            listener?.onTrackListItemClicked(position)
        }

        btnTrackAdd?.setOnSafeClickListener {
            append()
        }

        // In the layout editor the adapter is empty, so the preview shows the zero-track header.
        if (isInEditMode) {
            invalidateDescription()
        }
    }

    /**
     * rootView is the scene root for the delayed transitions, and listener receives every add,
     * move, remove and click.
     */
    fun setup(rootView: ViewGroup, listener: Listener) {
        this.rootView = rootView
        this.listener = listener
    }

    /**
     * Replacing the list does not notify the listener; only the header is recomputed.
     */
    fun setItems(items: List<RBTrackModel>) {
        itemsAdapter.replace(items)
        invalidateDescription()
    }


    private fun setupDragDrop() {
        val dragDropCallback = DragDropCallback(object : DragDropCallback.Listener {
            // Swapping neighbours one step at a time shifts every item in between. For example,
            // moving 0 to 2 on A,B,C swaps (0,1) and then (1,2), which gives B,C,A rather than
            // just exchanging A and C.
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

            // Called separately from onMove. The listener gets the from/to pair, then every row is
            // rebound so position-dependent content is refreshed.
            override fun onMoved(fromPosition: Int, toPosition: Int) {
                listener?.onTrackListItemMoved(fromPosition, toPosition)
                itemsAdapter.notifyDataSetChanged()
            }
        })

        itemTouchHelper = ItemTouchHelper(dragDropCallback)
        itemTouchHelper.attachToRecyclerView(recyclerViewTracks)
    }

    /**
     * The new model is in the list before the listener sees it, so the header, computed from
     * itemCount, already counts it.
     */
    internal fun append() {
        val item = RBTrackModel()
        itemsAdapter.list.add(item)
        listener?.onTrackListItemAdded(item)
        startAnimations()
        invalidateDescription()
        itemsAdapter.notifyDataSetChanged()
    }

    private fun remove(position: Int) {
        if (itemsAdapter.itemPositions >= position) {
            startAnimations()
            // The header is computed from itemCount - 1 before the item is actually removed, so
            // the text already matches the shrunk list.
            invalidateDescription(itemsAdapter.itemCount - 1)
            itemsAdapter.remove(position)
            listener?.onTrackListItemRemoved(position)
            itemsAdapter.notifyDataSetChanged()
        }
    }

    private fun startAnimations() {
        // Throws if setup has not been called.
        TransitionManager.beginDelayedTransition(rootView!!)
    }

    @SuppressLint("SetTextI18n")
    private fun invalidateDescription(size: Int = itemsAdapter.itemCount) {
        var title: Int = R.string.release_trackcount_lbl_ep_title
        var description: Int

        when {
            size == 0 -> {
                title = R.string.release_track_listing_lbl_no_tracks
                description = R.string.release_trackcount_lbl_empty
            }
            size <= 3 -> {
                title = R.string.release_trackcount_lbl_single_title
                description = R.string.release_trackcount_lbl_single_description
            }
            size <= 5 -> {
                description = R.string.release_trackcount_lbl_ep_or_single_description
            }
            size == 6 -> {
                description = R.string.release_trackcount_lbl_ep_or_album_description
            }
            else -> {
                title = R.string.release_trackcount_lbl_album_title
                description = R.string.release_trackcount_lbl_album_description
            }
        }

        // With zero tracks the title is just the label in parentheses. Otherwise 4 tracks yields
        // the EP title followed by the plural track count in parentheses.
        StringBuilder().apply {
            if (size == 0) {
                append("(")
                append(context.getString(title))
                append(")")
            } else {
                txtListingSubtitle?.setTextColor(resources.getColor(R.color.white))
                append(context.getString(title))
                append(" ")
                append("(")
                append(context.resources.getQuantityString(
                    R.plurals.release_track_listing_track_count,
                    size,
                    size))
                append(")")
            }
            txtListingTitle?.text = this
        }

        StringBuilder().apply {
            append(context.getString(description))

            // The subtitle is parsed as HTML, so these tags become a blank line before the extra
            // single-track note.
            if (size == 1) {
                append("<br><br>")
                append(context.getString(R.string.release_trackcount_1_title_name))
            }
            // The colour is reset on every call, so the red used for an empty list goes away once
            // a track exists.
            txtListingSubtitle?.setTextColor(
                if (size == 0) {
                    resources.getColor(R.color.errorRed)
                } else {
                    resources.getColor(R.color.white)
                }
            )
            txtListingSubtitle?.text = Html.fromHtml(this.toString())
        }
    }

    /**
     * Only a one-track list is rebound, because only then does getCustomTrackTitle return
     * releaseName.
     */
    private fun notifyReleaseNameChanged(force: Boolean = false) {
        if (itemsAdapter.itemCount == 1 || force) {
            itemsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The binder falls back to its own title when this returns null, which is every case except
     * the first row of a one-track list.
     */
    override fun getCustomTrackTitle(item: RBTrackModel, position: Int): String? {
        return if (itemsAdapter.itemCount == 1 && position == 0) {
            releaseName
        } else {
            null
        }
    }

    /**
     * Reordering is blocked when there are fewer than two tracks.
     */
    override fun onItemLongPress(viewHolder: RBTrackBinder.ViewHolder, position: Int) {
        if (itemsAdapter.itemCount > 1) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Non-default tracks need confirmation in a dialog, and default ones are removed at once. The
     * position captured here is the one used when the dialog confirms.
     */
    override fun onDeleteTrackClicked(item: RBTrackModel, position: Int) {
        if (!item.isDefault) {
            DialogUtils.confirmTrackDelete(context) { _, _ ->
                remove(position)
            }
        } else {
            remove(position)
        }
    }

    override fun getItemCount(): Int {
        return itemsAdapter.itemCount
    }

    /**
     * Every callback fires after the adapter's list has already been changed, except clicks, which
     * only pass the row position.
     */
    interface Listener {
        fun onTrackListItemClicked(position: Int)
        fun onTrackListItemMoved(fromPosition: Int, toPosition: Int)
        fun onTrackListItemAdded(model: RBTrackModel)
        fun onTrackListItemRemoved(position: Int)
    }

}
