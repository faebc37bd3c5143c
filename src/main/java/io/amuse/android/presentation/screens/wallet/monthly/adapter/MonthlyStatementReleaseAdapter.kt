/*
 * Lists per-release statement rows that expand and collapse when tapped. Both the expanded state
 * and the sub-views generated for a row are stored by adapter position. bindItem uses them to
 * rebuild a recycled StatementItemView without animation, and toggle changes the state with
 * animation. removeAll clears the items together with both stores.
 */
package io.amuse.android.presentation.screens.wallet.monthly.adapter

import android.util.SparseBooleanArray
import android.view.View
import androidx.collection.SparseArrayCompat
import io.amuse.android.R
import io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementReleaseItem
import io.amuse.android.presentation.views.wallet.StatementItemView
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class MonthlyStatementReleaseAdapter(
    private val items: MutableList<MonthlyStatementReleaseItem>,
) : BaseDataBoundAdapter() {
    /**
     * True for positions that are currently expanded. A position that was never toggled reads as
     * collapsed.
     */
    private val expanded: SparseBooleanArray = SparseBooleanArray()
    /**
     * Sub-views generated for each position, kept so that a row that is rebound or expanded again
     * reuses the same views instead of generating new ones.
     */
    private var subViews = SparseArrayCompat<List<View>>()

    fun addItem(item: MonthlyStatementReleaseItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemLayoutId(position: Int) = R.layout.wallet_monthly_statement_release_item

    fun removeAll() {
        items.clear()
        // Clears the list along with expanded and subViews, so new items at old positions start
        // without stored state.
        expanded.clear()
        subViews.clear()
        notifyDataSetChanged()
    }

    override fun bindItem(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        val view = (holder.itemView as StatementItemView).apply {
            statement = items[position].monthlyStatement
        }
        // Rebinding sets the recycled view's state without animation. An expanded row gets its
        // cached sub-views back, or has its sub-views removed if none are available.
        if (isItemExpanded(position)) {
            getOrCreateSubviews(view, position)?.let { restoredViews ->
                view.restoreSubViews(restoredViews)
            } ?: view.removeSubViews()
            view.expand(withAnimation = false)
        } else {
            view.collapse(withAnimation = false)
        }
        // The listener captures the position at bind time and toggles the state stored for that
        // index.
        view.setOnClickListener {
            toggle(
                (holder.itemView as StatementItemView),
                position,
                animate = true,
            )
        }
    }

    private fun toggle(
        view: StatementItemView,
        position: Int,
        animate: Boolean,
    ) {
        if (isItemExpanded(position)) {
            view.collapse(withAnimation = animate)
            notifyItemExpanded(position, false)
        } else {
            // Sub-views are created the first time a position is expanded and reused after that.
            getOrCreateSubviews(view, position)?.let { createdViews ->
                view.restoreSubViews(createdViews)
            }
            view.expand(withAnimation = animate)
            notifyItemExpanded(position, true)
        }
    }

    private fun getOrCreateSubviews(
        view: StatementItemView,
        position: Int,
    ): List<View>? =
        if (subViews.containsKey(position)) {
            subViews[position]
        } else {
            view.generateSubViews().also { subViews.put(position, it) }
        }

    private fun isItemExpanded(position: Int): Boolean = expanded.get(position, false)

    private fun notifyItemExpanded(
        position: Int,
        isExpanded: Boolean,
    ) = expanded.put(position, isExpanded)

    override fun getItemCount() = items.size
}
