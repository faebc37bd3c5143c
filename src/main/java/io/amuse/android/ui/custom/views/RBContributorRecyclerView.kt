/*
 * Shows contributors without nested scrolling, with rows drawn by RBContributorBinder through a
 * LeastAdapter. setup turns the binder's delete callback into a removal from the adapter, wrapped
 * between onBeforeItemRemoved and onItemRemoved on the listener, and forwards row clicks as
 * onItemClicked. setItems gives the binder currentArtistId before replacing the data, so the new
 * rows bind with it.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.misc.applyStyling1
import io.amuse.android.ui.screens.release_builder.release.track.RBContributorModel
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class RBContributorRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private val binder = RBContributorBinder()
    /**
     * Internal rather than private, so other code in the module can reach the adapter directly.
     */
    internal lateinit var itemsAdapter: LeastAdapter<RBContributorModel>
    private fun setup() {
        this.applyStyling1()

        itemsAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<RBContributorModel>
        itemsAdapter.setHasStableIds(true)
        // Scroll gestures in this list are not dispatched as nested scrolls to a scrolling parent.
        this.isNestedScrollingEnabled = false

        binder.listener = object : RBContributorBinder.Listener {
            override fun onBtnDeleteClicked(item: RBContributorModel, position: Int) {
                // onBeforeItemRemoved runs while the item is still in the adapter. onItemRemoved
                // runs after removal and gets the same position.
                listener?.onBeforeItemRemoved()
                itemsAdapter.remove(position)
                listener?.onItemRemoved(position)
            }
        }

        binder.setListItemClickListener(object : ListItemListener<RBContributorBinder.ViewHolder, RBContributorModel> {
            override fun onListItemClick(
                holder: RBContributorBinder.ViewHolder?,
                model: RBContributorModel,
                position: Int
            ) {
                listener?.onItemClicked(model, position)
            }
        })

        this.adapter = itemsAdapter
    }

    /**
     * When currentArtistId is left as null, every row shows its delete control.
     */
    fun setItems(items: List<RBContributorModel>, currentArtistId: Long? = null) {
        binder.currentArtistId = currentArtistId
        itemsAdapter.replace(items)
    }

    var listener: Listener? = null

    interface Listener {
        fun onItemClicked(item: RBContributorModel, position: Int)
        fun onItemRemoved(position: Int)
        fun onBeforeItemRemoved()
    }
}
