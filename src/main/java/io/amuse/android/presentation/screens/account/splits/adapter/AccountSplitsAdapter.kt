/*
 * Shows a list of split rows through data binding: setItems replaces the whole backing list and
 * redraws it, every row uses the same layout, and bindItem hands each row's AcountSplitItem to the
 * binding.
 */
package io.amuse.android.presentation.screens.account.splits.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.AccountSplitItemBinding
import io.amuse.android.presentation.screens.account.splits.item.AcountSplitItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class AccountSplitsAdapter : BaseDataBoundAdapter() {

    private val items = mutableListOf<AcountSplitItem>()

    override fun getItemCount() = items.size

    override fun getItemLayoutId(position: Int) = R.layout.account_split_item

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any>) {
        // the item variable
        (holder.binding as AccountSplitItemBinding).setVariable(BR.item, items[position])
    }

    fun setItems(data: List<AcountSplitItem>) {
        items.clear()
        items.addAll(data)
        // The whole list is swapped, so a full refresh is raised instead of per-item change
        // events.
        notifyDataSetChanged()
    }
}
