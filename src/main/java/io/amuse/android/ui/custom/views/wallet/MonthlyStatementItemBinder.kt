/*
 * Binds expandable release rows that are built in code as StatementItemView instead of inflated.
 * Two position-keyed maps carry state across rebinds: expanded records which rows are open, and
 * subViews caches the views a row generated on its first expansion. toggle, called from the list's
 * click handler, flips a row and records the new state. onBindViewHolder replays that state
 * without animation.
 */
package io.amuse.android.ui.custom.views.wallet

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import io.amuse.android.core.repository.ui.WalletUIModels
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class MonthlyStatementItemBinder : Binder<MonthlyStatementItemBinder.ViewHolder, WalletUIModels.MonthlyStatement.Release>() {

  /**
   * Positions never written read as collapsed.
   */
  private val expanded = SparseBooleanArray()
  private var subViews = SparseArrayCompat<List<View>>()

  class ViewHolder(itemView: View) : BaseViewHolder(itemView)

  override fun onBindViewHolder(viewHolder: ViewHolder, item: WalletUIModels.MonthlyStatement.Release, position: Int) {
    val itemView = viewHolder.itemView as StatementItemView
    itemView.statement = item
    if (isItemExpanded(position)) {

      // Sub-views are restored before expanding so the expanded row contains them; with no list,
      // the row's sub-views are removed instead.
      getOrCreateSubviews(itemView, position)?.let { subViewsList ->
        itemView.restoreSubViews(subViewsList)
      } ?: itemView.removeSubViews()

      // No animation while binding, so a recycled row appears in its recorded state at once.
      itemView.expand(animate = false)
    } else {
      itemView.collapse(animate = false)
    }
  }

  /**
   * Keyed only by position: the first call generates and stores the list, and later calls at that
   * position return the same list.
   */
  private fun getOrCreateSubviews(itemView: StatementItemView, position: Int): List<View>? {
    return if (subViews.containsKey(position)) {
      subViews.get(position)
    } else {
      itemView.generateSubViews().also {
        subViews.put(position, it)
      }
    }
  }

  /**
   * Reads the recorded state, shows the opposite one and stores it, e.g. a collapsed row at
   * position 3 expands and expanded[3] becomes true.
   */
  fun toggle(view: StatementItemView, position: Int, isAnimated: Boolean) {
    if (isItemExpanded(position)) {
      view.collapse(animate = isAnimated)
      notifyItemExpanded(position, isExpanded = false)
    } else {
      getOrCreateSubviews(view, position)?.let {
        view.restoreSubViews(it)
      } ?: view.removeSubViews()
      view.expand(animate = isAnimated)
      notifyItemExpanded(position, true)
    }
  }

  private fun notifyItemExpanded(position: Int, isExpanded: Boolean) {
    expanded.put(position, isExpanded)
  }

  private fun isItemExpanded(position: Int): Boolean {
    return expanded.get(position, false)
  }

  /**
   * Builds the row at full width and content height; only a null parent falls back to the base
   * class.
   */
  override fun getViewHolder(parent: ViewGroup?): ViewHolder {
    if (parent != null) {
      val view = StatementItemView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
      }
      return ViewHolder(view)
    }
    return super.getViewHolder(parent) as ViewHolder
  }

  override fun getViewHolderClass(): Class<ViewHolder> {
    return ViewHolder::class.java
  }

  override fun getItemClass(): Class<WalletUIModels.MonthlyStatement.Release> {
    return WalletUIModels.MonthlyStatement.Release::class.java
  }

  /**
   * 0 because rows come from getViewHolder above rather than a layout resource.
   */
  override fun getLayoutId(): Int = 0
}
