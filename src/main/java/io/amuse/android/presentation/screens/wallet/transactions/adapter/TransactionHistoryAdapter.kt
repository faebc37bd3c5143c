/*
 * Backs a RecyclerView of transaction history rows, binding each item into one shared row layout.
 */
package io.amuse.android.presentation.screens.wallet.transactions.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.WalletTransactionHistoryItemBinding
import io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryCallback
import io.amuse.android.presentation.screens.wallet.transactions.items.TransactionHistoryItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class TransactionHistoryAdapter(
    private val items: MutableList<TransactionHistoryItem>,
    callback: TransactionHistoryCallback?
) : BaseDataBoundAdapter() {

    override fun getItemLayoutId(position: Int) = R.layout.wallet_transaction_history_item

    override fun getItemCount() = items.size

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder.binding as WalletTransactionHistoryItemBinding).apply {
            setVariable(BR.item, items[position])
            setVariable(BR.callback, null)
        }
    }

    fun addItem(item: TransactionHistoryItem) {
        items.add(item)
        // The new item sits at the last index, so only that row is announced as inserted. Adding a
        // batch through repeated calls therefore sends one notification per item.
        notifyItemInserted(items.size - 1)
    }

    fun removeAll() {
        // A cleared list has no positions left to report, so the whole data set is flagged as
        // changed.
        items.clear()
        notifyDataSetChanged()
    }
}
