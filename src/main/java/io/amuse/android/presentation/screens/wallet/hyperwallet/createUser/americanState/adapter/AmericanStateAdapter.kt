/*
 * Shows American state items in a RecyclerView through data binding and marks at most one of them
 * as selected. setSelected finds the selected row by state code and redraws the list.
 * selectedState reads that position back as an item. Rows are appended one at a time through
 * addItem.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.adapter

import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.AmericanStateItemBinding
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class AmericanStateAdapter(
    val items: MutableList<AmericanStateItem>,
) : BaseDataBoundAdapter() {

    /**
     * Index into items of the highlighted row. NO_POSITION means no row is selected.
     */
    private var selectedPosition = NO_POSITION

    /**
     * Null while nothing is selected, so callers must handle having no choice.
     */
    val selectedState: AmericanStateItem?
        get() = selectedPosition.takeUnless { it == NO_POSITION }?.let { items[it] }

    override fun getItemLayoutId(position: Int): Int = R.layout.american_state_item

    override fun getItemCount(): Int = items.size

    fun addItem(item: AmericanStateItem) {
        items.add(item)
        // Only the appended last row is announced, so existing rows are not rebound.
        notifyItemInserted(items.lastIndex)
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>) {
        // Data binding variable ids: the item and whether it is the selected one
        (holder.binding as AmericanStateItemBinding).apply {
            setVariable(BR.item, items[position])
            setVariable(BR.selected, position == selectedPosition)
        }
    }

    fun setSelected(state: AmericanState) {
        // indexOfFirst returns -1 when no code matches, which equals NO_POSITION, so an unknown
        // state clears the selection.
        selectedPosition = items.indexOfFirst { it.state.code == state.code }
        // The whole list is refreshed because both the old and the new selected rows must redraw.
        notifyDataSetChanged()
    }
}
