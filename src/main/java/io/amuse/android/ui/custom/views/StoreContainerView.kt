/*
 * Builds one category view per StoreCategory and wraps the caller's listener so that a click on
 * any store first updates parent and child selection across all categories. setCategories keeps a
 * flattened list of every store, and the click handler searches it for the clicked item's parent
 * and direct children. When StoreCategory.updateRelationShips returns an update, it is passed on
 * and every category list is refreshed before the click itself is forwarded. Locked clicks pass
 * straight through.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.sydalio.android.Sydalio
import io.amuse.android.ui.custom.views.StoreSelectedBinder.StoreCategory
import io.amuse.android.ui.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.ui.custom.views.StoreSelectedBinder.StoreRelationshipUpdate

class StoreContainerView : LinearLayout {

    private var categories = emptyList<StoreCategory>()
    private val stores = mutableListOf<StoreItem>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Calling this again replaces everything: the flat list is rebuilt and the old child views are
     * removed before new ones are added, so categories never pile up.
     */
    fun setCategories(items: List<StoreCategory>, listener: StoreSelectRecyclerView.Listener) {
        categories = items
        // Flattened so the lookup spans all categories: categories A=[1,2] and B=[3] give stores
        // [1,2,3].
        stores.apply {
            clear()
            categories.onEach {
                addAll(it.items)
            }
        }

        clearViewsIfNeeded()

        //Computes relationship changes across all categories before forwarding the click
        val storeListener = object : StoreSelectRecyclerView.Listener {
            override fun onItemRelationUpdated(update: StoreRelationshipUpdate) {
            }

            override fun onItemClicked(data: StoreItem, position: Int) {
                //Parent of the clicked item and its direct children
                val parent = stores.find { parent ->
                    data.parentId?.let { parentId ->
                        parentId == parent.id
                    } ?: false
                }

                // Only direct children are collected, meaning items whose parentId equals the
                // clicked id; grandchildren are left out.
                val subLevel = stores.filter {
                    it.parentId?.let { parentId ->
                        data.id == parentId
                    } ?: false
                }

                // Items with neither a parent nor children skip the relationship step and are only
                // forwarded.
                if (parent != null || subLevel.isNotEmpty()) {
                    // A null result means there is nothing to update, so neither the outer
                    // listener nor a refresh is triggered.
                    StoreCategory.updateRelationShips(data, parent, subLevel)?.let { update ->
                        listener.onItemRelationUpdated(update)
                        notifyStoreDataChanged()
                    }
                }

                // Forwarded last, after any relationship update and refresh, whether or not one
                // happened.
                listener.onItemClicked(data, position)
            }

            override fun onLockedItemClicked(data: StoreItem, position: Int) {
                listener.onLockedItemClicked(data, position)
            }
        }

        items.forEach { category ->
            val categoryView = createCategoryView(category, storeListener)
            addView(categoryView)
        }
    }

    private fun createCategoryView(category: StoreCategory, listener: StoreSelectRecyclerView.Listener): StoreCategoryView = StoreCategoryView(context).apply {
        Sydalio.setText(titleView, category.title)
        Sydalio.setText(subtitleView, category.subtitle)
        listView.setItems(category.items)
        listView.listener = listener
    }

    /**
     * True when no child category has an unselected item, so with no categories it is true.
     */
    fun isAllSelected(): Boolean = children.firstOrNull { view ->
        !(view as StoreCategoryView).listView.isAllSelected()
    } == null

    fun notifyStoreDataChanged() {
        children.forEach { view ->
            if (view is StoreCategoryView) {
                view.notifyDataSetChanged()
            }
        }
    }

    private fun clearViewsIfNeeded() {
        if (childCount > 0) {
            removeAllViews()
        }
    }
}
