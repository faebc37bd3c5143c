/*
 * A FrameLayout that shows an editable track list for a release, with a heading and subtitle that
 * change with the number of tracks. The tracks live in a LeastAdapter that renders rows through
 * RBTrackBinder, and this view serves as that binder's listener for item count, custom titles,
 * long presses and deletes. Adding, removing or dragging a track edits the adapter's list in
 * place, then reports the change to the Listener given in setup. Call setup before any add or
 * remove, because those start a transition on the stored root view through a non-null assertion.
 */
package io.amuse.android.ui.screens.release_builder.release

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
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.exists
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.release.builder.DragDropCallback
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import java.util.Collections

class RBTrackListView : FrameLayout, RBTrackBinder.Listener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is initialized before the init block runs, because Kotlin runs property initializers
     * and init blocks in declaration order, so init can register listeners on it.
     */
    private val binder: RBTrackBinder = RBTrackBinder(context)
    private val itemsAdapter: LeastAdapter<RBTrackModel>
    private lateinit var itemTouchHelper: ItemTouchHelper

    private var rootView: ViewGroup? = null

    private var listener: Listener? = null

    /**
     * Values that fail exists() are stored as null. Only a single-track list shows this name,
     * through getCustomTrackTitle, which is why the setter asks for a rebind.
     */
    var releaseName: String? = null
        set(value) {
            field = if (value.exists()) value else null
            notifyReleaseNameChanged()
        }

    /**
     * The root view is the scene for the delayed transitions in startAnimations. The listener
     * receives every click, add, remove and move.
     */
    fun setup(rootView: ViewGroup, listener: Listener) {
        this.rootView = rootView
        this.listener = listener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_release_builder_track_list, this)
        binder.setListener(this)
        // The builder's result is cast unchecked to the model type. Stable ids let RecyclerView
        // match rows across the full notifyDataSetChanged refreshes used below.
        itemsAdapter =
            (LeastAdapter.Builder()
                .binder(binder)
                .build(context) as LeastAdapter<RBTrackModel>)
                .apply {
                    setHasStableIds(true)
                }
        findViewById<RecyclerView>(R.id.recyclerViewTracks)?.apply {
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                    setDrawable(it)
                }
            })
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = itemsAdapter
            // This runs inside the init block, so itemTouchHelper is set before any long press can
            // call startDrag.
            setupDragDrop()
        }
        binder.setListItemClickListener(object :
            ListItemListener<RBTrackBinder.ViewHolder, RBTrackModel> {
            override fun onListItemClick(
                holder: RBTrackBinder.ViewHolder,
                model: RBTrackModel,
                position: Int
            ) {
                // Only the position is forwarded; the holder and model are dropped.
                listener?.onTrackListItemClicked(position)
            }
        })
        findViewById<Button>(R.id.btnTrackAdd).setOnSafeClickListener { append() }
        // The layout editor preview never calls setItems, so the heading is filled here for an
        // empty list.
        if (isInEditMode) {
            invalidateDescription()
        }
    }

    fun setItems(items: List<RBTrackModel>) {
        itemsAdapter.replace(items)
        invalidateDescription()
    }

    private fun setupDragDrop() {
        itemTouchHelper = ItemTouchHelper(
            DragDropCallback(object : DragDropCallback.Listener {
                // Consecutive swaps carry the dragged item to its target. For example, moving from
                // 1 to 3 swaps (1,2) and then (2,3), so the old items 2 and 3 each shift up one
                // place. A single notifyItemMoved then animates the change.
                override fun onMove(from: Int, to: Int) {
                    // Shift the dragged item step by step so the rest keep their relative order
                    if (from < to) {
                        for (i in from until to) {
                            Collections.swap(itemsAdapter.list, i, i + 1)
                        }
                    } else {
                        (from downTo to + 1).forEach {
                            Collections.swap(itemsAdapter.list, it, it - 1)
                        }
                    }
                    itemsAdapter.notifyItemMoved(from, to)
                }

                // The move is reported, then every row is rebound, so each row's bound position
                // matches the reordered list.
                override fun onMoved(from: Int, to: Int) {
                    listener?.onTrackListItemMoved(from, to)
                    itemsAdapter.notifyDataSetChanged()
                }
            })
        )
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.recyclerViewTracks))
    }

    /**
     * A default-constructed model is appended at the end, and the listener sees the same instance.
     * The transition starts before the data changes, so the resulting layout change is animated.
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
        // Removal happens only when itemPositions is at least the requested position.
        if (itemsAdapter.itemPositions >= position) {
            startAnimations()
            // The description runs before the item is removed, so it is given the count that will
            // remain.
            invalidateDescription(itemsAdapter.itemCount - 1)
            itemsAdapter.remove(position)
            listener?.onTrackListItemRemoved(position)

            itemsAdapter.notifyDataSetChanged()
        }
    }

    private fun startAnimations() {
        TransitionManager.beginDelayedTransition(rootView!!)
    }

    /**
     * Counts fall into five groups: 0, 1 to 3, 4 to 5, exactly 6, and 7 or more. For example, a
     * count of 5 takes the third branch and a count of 6 takes the fourth. The group picks the
     * title and description resources.
     */
    private fun invalidateDescription(count: Int = itemsAdapter.itemCount) {
        val title: Int
        val description: Int
        when {
            count == 0 -> {
                title = R.string.sydalio_label_release_track_listing_default_title
                description = R.string.sydalio_label_release_track_listing_default_subtitle
            }
            count <= 3 -> {
                title = R.string.sydalio_label_releases_track_listing_title_four_or_fewer
                description = R.string.sydalio_label_release_track_listing_subtitle_four_or_fewer
            }
            count <= 5 -> {
                title = R.string.sydalio_label_releases_track_listing_title_five_to_seven
                description = R.string.sydalio_label_release_track_listing_subtitle_five_to_seven
            }
            count == 6 -> {
                title = R.string.sydalio_label_releases_track_listing_title_five_to_seven
                description = R.string.sydalio_label_release_track_listing_subtitle_eight_to_ten
            }
            else -> {
                title = R.string.sydalio_label_releases_track_listing_title_eight_or_more
                description = R.string.sydalio_label_release_track_listing_subtitle_eight_or_more
            }
        }

        val titleBuilder = StringBuilder()
        // An empty list shows only the title in parentheses. Any other count shows the title
        // followed by the plural track-count string in parentheses, with count used both to pick
        // the plural and as its format argument.
        when (count) {
            0 -> {
                titleBuilder.append("(").append(Sydalio.getStringNoDefaultValue(context, title))
                    .append(")")
            }
            else -> {
                findViewById<TextView>(R.id.txtListingSubtitle).setTextColor(
                    resources.getColor(R.color.paletteDarkGray70)
                )
                titleBuilder.append(Sydalio.getStringNoDefaultValue(context, title))
                    .append(" ")
                    .append("(${Sydalio.getQuantityStringNoDefaultValue(context.resources, R.plurals.label_release_track_count, count, count)})")
            }
        }
        Sydalio.setText(findViewById<TextView>(R.id.txtListingTitle), titleBuilder)

        val subtitleBuilder = StringBuilder().apply {
            append(Sydalio.getStringNoDefaultValue(context, description))
            // With exactly one track, an extra paragraph follows two HTML line breaks. This works
            // because the whole subtitle is parsed with Html.fromHtml below.
            if (count == 1) {
                append("<br><br>")
                append(Sydalio.getStringNoDefaultValue(context, R.string.sydalio_label_release_track_listing_single_track_subtitle))
            }
        }
        // The subtitle is blue when the list is empty and dark gray otherwise.
        findViewById<TextView>(R.id.txtListingSubtitle).setTextColor(
            if (count == 0) {
                resources.getColor(R.color.paletteElectricBlue)
            } else {
                resources.getColor(R.color.paletteDarkGray70)
            }
        )
        Sydalio.setText(findViewById<TextView>(R.id.txtListingSubtitle), Html.fromHtml(subtitleBuilder.toString()))
    }

    /**
     * A rebind is needed only with exactly one track, since only then does a row's title depend on
     * releaseName. Passing forcefully skips that check.
     */
    private fun notifyReleaseNameChanged(forcefully: Boolean = false) {
        if (itemsAdapter.itemCount == 1 || forcefully) {
            itemsAdapter.notifyDataSetChanged()
        }
    }

    // A single track takes the release name as its title
    override fun getCustomTrackTitle(item: RBTrackModel, position: Int): String? {
        // Any other count, or any other position, returns null and leaves the row's own title in
        // place.
        return if (itemsAdapter.itemCount == 1 && position == 0) releaseName else null
    }

    override fun onItemLongPress(viewHolder: RBTrackBinder.ViewHolder, position: Int) {
        // Dragging starts only when there are at least two tracks to reorder.
        if (itemsAdapter.itemCount > 1) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    override fun onDeleteTrackClicked(item: RBTrackModel, position: Int) {
        // A track that is not default asks for confirmation in a dialog and is removed in the
        // callback. A default track is removed right away.
        if (item.isDefault.not()) {
            DialogUtils.confirmTrackDelete(context) { dialog, which ->
                remove(position)
            }
        } else {
            remove(position)
        }
    }

    /**
     * The binder reads the count from here, for example to adapt rows to single-track lists.
     */
    override fun getItemCount(): Int {
        return itemsAdapter.itemCount
    }


    /**
     * Positions passed here refer to the adapter's list after the change has already been applied.
     */
    interface Listener {
        fun onTrackListItemClicked(position: Int)
        fun onTrackListItemAdded(item: RBTrackModel)
        fun onTrackListItemRemoved(position: Int)
        fun onTrackListItemMoved(from: Int, to: Int)
    }

}
