/*
 * Shows store items in a list that toggles selection on click and reports to a Listener, sending
 * pro-only items to a locked callback instead. Each constructor builds an adapter around one
 * StoreSelectedBinder and hooks both of the binder's click paths, whole-row and checkbox, into
 * onCheckboxClicked. The two paths differ only in whether the whole list is refreshed afterwards.
 * setItems fills the adapter, and isAllSelected reads its current list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.misc.applyStyling1
import io.amuse.android.ui.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.ui.custom.views.StoreSelectedBinder.StoreRelationshipUpdate
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class StoreSelectRecyclerView : RecyclerView {

    /**
     * One binder per view, handed to the adapter and given both click hooks in the constructor.
     */
    private var binder = StoreSelectedBinder()
    private var itemsAdapter: LeastAdapter<StoreItem>
    /**
     * Null until a parent assigns it; every call on it is null-safe, so a click before then only
     * changes the item's own state.
     */
    var listener: Listener? = null

    constructor(context: Context) : super(context) {
        applyStyling1()
        // Stable ids let the RecyclerView keep rows matched to their items across full refreshes.
        itemsAdapter = (LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<StoreItem>).apply {
            setHasStableIds(true)
        }
        isNestedScrollingEnabled = false
        adapter = itemsAdapter

        binder.setListItemClickListener(object : ListItemListener<StoreSelectedBinder.ViewHolder, StoreItem> {
            override fun onListItemClick(holder: StoreSelectedBinder.ViewHolder, item: StoreItem, location: Int) {
                // Row clicks pass true, so the whole list is rebound after the toggle.
                onCheckboxClicked(item, location, true)
            }
        })

        binder.listener = object : StoreSelectedBinder.Listener {
            override fun onCheckboxClicked(item: StoreItem, position: Int) {
                // Checkbox clicks pass false, so no refresh follows the toggle here.
                this@StoreSelectRecyclerView.onCheckboxClicked(item, position, false)
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyling1()
        itemsAdapter = (LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<StoreItem>).apply {
            setHasStableIds(true)
        }
        isNestedScrollingEnabled = false
        adapter = itemsAdapter

        binder.setListItemClickListener(object : ListItemListener<StoreSelectedBinder.ViewHolder, StoreItem> {
            override fun onListItemClick(holder: StoreSelectedBinder.ViewHolder, item: StoreItem, location: Int) {
                onCheckboxClicked(item, location, true)
            }
        })

        binder.listener = object : StoreSelectedBinder.Listener {
            override fun onCheckboxClicked(item: StoreItem, position: Int) {
                this@StoreSelectRecyclerView.onCheckboxClicked(item, position, false)
            }
        }
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyling1()
        itemsAdapter = (LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<StoreItem>).apply {
            setHasStableIds(true)
        }
        isNestedScrollingEnabled = false
        adapter = itemsAdapter

        binder.setListItemClickListener(object : ListItemListener<StoreSelectedBinder.ViewHolder, StoreItem> {
            override fun onListItemClick(holder: StoreSelectedBinder.ViewHolder, item: StoreItem, location: Int) {
                onCheckboxClicked(item, location, true)
            }
        })

        binder.listener = object : StoreSelectedBinder.Listener {
            override fun onCheckboxClicked(item: StoreItem, position: Int) {
                this@StoreSelectRecyclerView.onCheckboxClicked(item, position, false)
            }
        }
    }

    private fun onCheckboxClicked(item: StoreItem, location: Int, notifyAdded: Boolean) {
        // Pro items are locked only for users who are not pro; selection stays unchanged, and just
        // that row is rebound from the item's current state.
        if (item.isPro && !item.isUserPro) {
            listener?.onLockedItemClicked(item, location)
            itemsAdapter.notifyItemChanged(location)
        } else {
            // Toggled before the listener runs, so the listener and the container's relationship
            // update see the new value.
            item.isSelected = !item.isSelected
            listener?.onItemClicked(item, location)
            // A full refresh rebinds every row, including items whose selection the listener
            // changed.
            if (notifyAdded) itemsAdapter.notifyDataSetChanged()
        }
    }

    fun setItems(items: List<StoreItem>) {
        itemsAdapter.replace(items)
    }

    /**
     * True when no item is unselected, so an empty list counts as all selected.
     */
    fun isAllSelected(): Boolean = itemsAdapter.list.firstOrNull { store ->
        !store.isSelected
    } == null

    /**
     * Nothing in this class calls onItemRelationUpdated; it belongs to the contract the container
     * forwards to.
     */
    interface Listener {
        fun onItemRelationUpdated(update: StoreRelationshipUpdate)
        fun onItemClicked(data: StoreItem, position: Int)
        fun onLockedItemClicked(data: StoreItem, position: Int)
    }
}
