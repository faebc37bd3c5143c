/*
 * Shows state items in a data-bound list and tracks a single selected row by its index. Each row
 * is bound to its item and to a flag that is true only at the selected index. setSelected finds
 * the row by state code and rebinds every row, and getSelectedState reads that same index back.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.AmericanStateItemBinding
import io.amuse.android.domain.model.american_state.AmericanState
import io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.items.AmericanStateItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class AmericanStateAdapter(
    val items: MutableList<AmericanStateItem>,
) : BaseDataBoundAdapter() {

    /**
     * A value of -1 means no row is selected, and getSelectedState returns null for it.
     */
    private var selectedPosition = -1

    override fun getItemLayoutId(position: Int) = R.layout.american_state_item

    override fun getItemCount() = items.size

    override fun bindItem(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.binding.setVariable(BR.item, items[position])
        // Pass selection state to the layout for conditional styling
        holder.binding.setVariable(BR.isSelected, position == selectedPosition)
    }

    fun addItem(item: AmericanStateItem){
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun setSelected(state: AmericanState) {
        // Rows are matched by code rather than by object equality; if no code matches,
        // indexOfFirst gives -1, which clears the selection.
        selectedPosition = items.indexOfFirst { it.state.code == state.code }
        notifyDataSetChanged()
    }

    /**
     * Returns the currently selected state item
     */
    fun getSelectedState(): AmericanStateItem? {
        return if (selectedPosition == -1) null else items[selectedPosition]
    }
}
