/*
 * Shows wallet transaction history items in a RecyclerView with a simple white divider. Assigning
 * the items property passes the list to a LeastAdapter built around a TransactionHistoryBinder,
 * and that binder draws each row.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class TransactionHistoryRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var listener: Listener? = null
    private var binder = TransactionHistoryBinder()

    // Styling is applied before the adapter is created and attached
    init {
        applyStyling1(R.drawable.divider_simple_white)
    }

    /**
     * Built while the view is constructed, right after the init block, and attached as this view's
     * adapter at once. Stable ids let the view match rows across replacements, and the cast gives
     * the built adapter the item type.
     */
    private val itemsAdapter: LeastAdapter<WalletUIModels.TransactionHistory.Item> = (LeastAdapter.Builder()
        .binder(binder)
        .build(
            context
        ) as LeastAdapter<WalletUIModels.TransactionHistory.Item>).apply {
        setHasStableIds(true)
    }.also {
        adapter = it
    }

    /**
     * Every assignment replaces the adapter's contents with the new list, even when the list
     * equals the current one.
     */
    var items: List<WalletUIModels.TransactionHistory.Item> = emptyList()
        set(value) {
            field = value
            itemsAdapter.replace(value)
        }

    interface Listener {
    }

}
