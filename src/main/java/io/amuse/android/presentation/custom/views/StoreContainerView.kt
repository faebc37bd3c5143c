/*
 * Builds one StoreCategoryView per category and routes their store clicks through a shared
 * listener that links stores across categories. setCategories must be called to fill it. Each call
 * flattens the items of all categories into stores, and the click handler searches that list for a
 * clicked store's parent and children, whichever section they sit in. After a relationship change,
 * every section is redrawn.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import io.amuse.android.presentation.custom.views.StoreSelectRecyclerView.Listener
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreCategory
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreRelationshipUpdate

class StoreContainerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	private var categories: List<StoreCategory> = emptyList()
	private val stores = ArrayList<StoreItem>()

	private fun clearViewsIfNeeded() {
		if (childCount > 0) {
			removeAllViews()
		}
	}

	private fun createCategoryView(category: StoreCategory, listener: Listener): StoreCategoryView {
		return StoreCategoryView(context).apply {
			titleView.text = category.title
			subtitleView.text = category.subtitle

			listView.setItems(category.items)
			listView.listener = listener
		}
	}

	fun isAllSelected(): Boolean {
		// Every child is cast to StoreCategoryView; with no categories, this returns true.
		return children.all { (it as StoreCategoryView).listView.isAllSelected() }
	}

	fun notifyStoreDataChanged() {
		this.children.forEach { view ->
			if (view is StoreCategoryView) {
				view.notifyDataSetChanged()
			}
		}
	}

	fun setCategories(items: List<StoreCategory>, listener: Listener) {
		this.categories = items

		this.stores.clear()
		categories.forEach { category -> this.stores.addAll(category.items) }

		clearViewsIfNeeded()

		// Keeps parent and associated stores in sync across all categories before forwarding clicks
		val wrappedListener = object : Listener {
			override fun onItemRelationUpdated(update: StoreRelationshipUpdate) {}

			override fun onItemClicked(item: StoreItem, position: Int) {
				// A parent is the first store whose id equals the clicked store's parentId, and
				// associated stores are those whose parentId equals the clicked id. When there are
				// neither, the relationship step is skipped and only the click is forwarded.
				val parentStore = stores.firstOrNull { it.id == item.parentId }
				val associatedStores = stores.filter { it.parentId == item.id }

				if (parentStore != null || associatedStores.isNotEmpty()) {
					StoreCategory.updateRelationships(item, parentStore, associatedStores)?.let { storeRelationshipUpdate ->
						listener.onItemRelationUpdated(storeRelationshipUpdate)
						notifyStoreDataChanged()
					}
				}

				// The click is forwarded after any relationship update, so the caller receives the
				// update first.
				listener.onItemClicked(item, position)
			}

			override fun onLockedItemClicked(item: StoreItem, position: Int) {
				listener.onLockedItemClicked(item, position)
			}

			override fun onAggregatorStoreClicked(item: StoreItem) {
				listener.onAggregatorStoreClicked(item)
			}
		}

		items.forEach { category ->
			addView(createCategoryView(category, wrappedListener))
		}
	}
}
