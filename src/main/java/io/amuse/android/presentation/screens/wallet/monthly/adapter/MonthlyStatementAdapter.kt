/*
 * Shows monthly royalty rows in a data-bound list. Each row inflates one fixed layout and gets its
 * MonthlyStatementItem through the binding's item variable, while addItem appends rows one at a
 * time.
 */
package io.amuse.android.presentation.screens.wallet.monthly.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.WalletMonthlyStatementItemBinding
import io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class MonthlyStatementAdapter(
    private val items: MutableList<MonthlyStatementItem>,
) : BaseDataBoundAdapter() {
    /**
     * Appends at the end and notifies only that new index, so rows already on screen are not
     * rebound.
     */
    fun addItem(item: MonthlyStatementItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemLayoutId(position: Int) = R.layout.wallet_monthly_statement_item

    override fun bindItem(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // the bound item
        (holder.binding as WalletMonthlyStatementItemBinding).setVariable(BR.item, items[position])
    }

    override fun getItemCount() = items.size
}
