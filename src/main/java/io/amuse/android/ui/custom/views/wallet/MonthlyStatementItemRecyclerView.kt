/*
 * Shows a vertical list of a monthly statement's releases that expand and collapse on tap. Each
 * constructor sets a linear layout manager and a divider, hooks the row click to
 * MonthlyStatementItemBinder.toggle, and builds a LeastAdapter around that single binder. The
 * items setter then sorts the data and pushes it into the adapter. Expansion state lives in the
 * binder, not in this view.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels
import io.c0nnector.github.least.LeastAdapter

class MonthlyStatementItemRecyclerView : RecyclerView {

  interface Listener
  private lateinit var itemsAdapter: LeastAdapter<WalletUIModels.MonthlyStatement.Release>
  private val binder = MonthlyStatementItemBinder()
  var listener: Listener? = null

  /**
   * Sorted highest amount first before reaching the adapter, e.g. amounts 5, 12 and 8 show as 12,
   * 8, 5; the field keeps the sorted list.
   */
  var items: List<WalletUIModels.MonthlyStatement.Release> = listOf()
    set(value) {
      field = value.sortedByDescending { it.amount }
      // Needs the adapter built in the constructor, since itemsAdapter is lateinit.
      itemsAdapter.replace(field)
    }

  /**
   * All three constructors repeat the same setup, so a change in one has to be made in the others
   * too.
   */
  constructor(context: Context) : super(context) {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
      setDrawable(resources.getDrawable(R.drawable.shape_divider_vertical_shadow))
    })
    // The tapped row toggles with animation; the bound item goes unused because expansion is
    // tracked per position.
    binder.setListItemClickListener { holder, statementItem, position ->
      val itemView = holder.itemView as StatementItemView
      binder.toggle(itemView, position, isAnimated = true)
    }

    // Cast to the release type so replace accepts the items list.
    itemsAdapter = (LeastAdapter.Builder()
      .binder(binder)
      .build(context) as LeastAdapter<WalletUIModels.MonthlyStatement.Release>).apply {
        setHasStableIds(true)
      }

    // Nested scrolling is off, so a scrolling parent handles scrolling instead of this list.
    isNestedScrollingEnabled = false
    adapter = itemsAdapter
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
      setDrawable(resources.getDrawable(R.drawable.shape_divider_vertical_shadow))
    })

    binder.setListItemClickListener { holder, statementItem, position ->
      val itemView = holder.itemView as StatementItemView
      binder.toggle(itemView, position, isAnimated = true)
    }
    itemsAdapter = (LeastAdapter.Builder()
      .binder(binder)
      .build(context) as LeastAdapter<WalletUIModels.MonthlyStatement.Release>).apply {
        setHasStableIds(true)
      }

    isNestedScrollingEnabled = false
    adapter = itemsAdapter
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
      setDrawable(resources.getDrawable(R.drawable.shape_divider_vertical_shadow))
    })

    binder.setListItemClickListener { holder, statementItem, position ->
      val itemView = holder.itemView as StatementItemView
      binder.toggle(itemView, position, isAnimated = true)
    }

    itemsAdapter = (LeastAdapter.Builder()
      .binder(binder)
      .build(context) as LeastAdapter<WalletUIModels.MonthlyStatement.Release>).apply {
        setHasStableIds(true)
      }

    isNestedScrollingEnabled = false
    adapter = itemsAdapter
  }
}
