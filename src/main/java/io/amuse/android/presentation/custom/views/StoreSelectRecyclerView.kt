/*
 * Lists StoreItems in selectable rows and sends both row clicks and checkbox clicks from
 * StoreSelectedBinder into onCheckboxClicked. That method either reports a locked store or toggles
 * the store's selection and reports it to listener. Aggregator clicks are passed straight through.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreRelationshipUpdate
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class StoreSelectRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

	private val itemsAdapter: LeastAdapter<StoreItem>
	private val binder = StoreSelectedBinder()

	interface Listener {
		fun onItemClicked(item: StoreItem, position: Int)
		fun onLockedItemClicked(item: StoreItem, position: Int)
		fun onAggregatorStoreClicked(item: StoreItem)
		fun onItemRelationUpdated(update: StoreRelationshipUpdate)
	}

	var listener: Listener? = null

	/**
	 * A pro store is not toggled for a non-pro user; its row is rebound instead. Otherwise the
	 * selection is flipped before listener runs, so listener sees the new state.
	 */
	internal fun onCheckboxClicked(item: StoreItem, i: Int, forceUpdate: Boolean) {
		if (item.isPro && !item.isUserPro) {
			listener?.onLockedItemClicked(item, i)
			itemsAdapter.notifyItemChanged(i)
		} else {
			item.isSelected = !item.isSelected
			listener?.onItemClicked(item, i)

			if (forceUpdate) {
				itemsAdapter.notifyDataSetChanged()
			}
		}
	}

	init {
		applyStyling1()

		itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<StoreItem>
		itemsAdapter.setHasStableIds(true)

		setNestedScrollingEnabled(false)

		adapter = itemsAdapter

		val view = this

		// Row clicks pass forceUpdate as true and redraw the whole list; checkbox clicks pass
		// false and leave the rows as drawn.
		binder.setListItemClickListener { holder, item, i ->
			view.onCheckboxClicked(item, i, true)
		}

		binder.setListener(object : StoreSelectedBinder.Listener {
			override fun onCheckboxClicked(item: StoreItem, i: Int) {
				view.onCheckboxClicked(item, i, false)
			}

			override fun onAggregatorStoreClicked(item: StoreItem) {
				listener?.onAggregatorStoreClicked(item)
			}
		})
	}

	/**
	 * Returns true for an empty list.
	 */
	fun isAllSelected(): Boolean {
		return itemsAdapter.list.all { it.isSelected }
	}

	fun setItems(items: List<StoreItem>) {
		itemsAdapter.replace(items)
	}
}
