/*
 * Binds the paywall subscription rows, choosing the big or small layout from the item's subtype
 * and marking one row as selected. Selection is kept only as a position. Setting it, by position
 * or by item, rebinds every row, so both the old and the new selection redraw.
 */
package io.amuse.android.presentation.screens.paywall.upgrade

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem
import io.amuse.android.util.databinding.DataBoundViewHolder
import io.amuse.android.util.databinding.MultiTypeDataBoundAdapter

class PaywallSubscriptionsAdapter(
) : MultiTypeDataBoundAdapter() {
    /**
     * Starts at 0, so the first row shows as selected before any selection call.
     */
    private var selectedPosition: Int = 0

    override fun getItemLayoutId(position: Int): Int {
        val item = getItem(position)
        // Any item other than these two subtypes throws, so only they may be added to this
        // adapter.
        return when (item) {
            is PaywallSubscriptionItem.PaywallSubscriptionItemBig -> R.layout.paywall_subscription_item_big
            is PaywallSubscriptionItem.PaywallSubscriptionItemSmall -> R.layout.paywall_subscription_item_small
            else -> throw NotImplementedError("Item $item not implemented")
        }
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<*>) {
        super.bindItem(holder, position, payloads)
        val isSelected = (selectedPosition == position)
        // the selection state
        holder.binding.setVariable(BR.isSelected, isSelected)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedItemPosition(item: PaywallSubscriptionItem) {
        val index = getItemIndex(item)
        setSelectedPosition(index)
    }
}
