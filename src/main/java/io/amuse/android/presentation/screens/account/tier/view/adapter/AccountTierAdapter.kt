/*
 * Shows a list of account-tier cards. Each card binds an AccountTierItem to the layout's `item`
 * variable, then fills the `llFeatures` container with one inflated label per feature string.
 * Items are appended one at a time with addItem, which signals only the new last position. clear
 * empties the list and redraws everything, and every position uses the same layout.
 */
package io.amuse.android.presentation.screens.account.tier.view.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.AccountTierItemBinding
import io.amuse.android.databinding.ItemProFeatureLabelBinding
import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder
import io.amuse.android.util.extensions.getDimen

class AccountTierAdapter : BaseDataBoundAdapter() {

    private val items: MutableList<AccountTierItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemLayoutId(position: Int): Int = R.layout.account_tier_item

    override fun bindItem(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = items[position]
        holder.binding.setVariable(BR.item, item)
        // The feature labels are built as child views in code after the binding variable is set,
        // so the label count follows the item's feature list.
        setupFeatures(holder, item)
    }

    private fun setupFeatures(
        holder: DataBoundViewHolder,
        item: AccountTierItem
    ) {
        val inflater = LayoutInflater.from(holder.itemView.context)

        // A recycled holder still carries the labels of its previous item
        (holder.binding as AccountTierItemBinding).llFeatures.removeAllViews()
        // One label is added per string, so a PRO item yields six labels and a BOOST item seven.
        item.getFeatures().forEach { text ->
            val inflatedLayout =
                DataBindingUtil.inflate<ItemProFeatureLabelBinding>(
                    inflater,
                    R.layout.item_pro_feature_label,
                    null,
                    false
                )
            // The bottom padding of space_8 separates consecutive labels vertically; the label
            // views are inflated without a parent and take their layout params from addView.
            inflatedLayout.root.setPadding(0, 0, 0, getDimen(R.dimen.space_8))
            inflatedLayout.setLabelText(text)
            (holder.binding as AccountTierItemBinding).llFeatures.addView(inflatedLayout.root)
        }
    }

    fun addItem(item: AccountTierItem) {
        items.add(item)
        // After the append, size - 1 is the new item's index: adding to an empty list notifies
        // position 0.
        notifyItemInserted(items.size - 1)
    }

    fun clear() {
        items.clear()
        // Every position disappears at once, so the whole data set is invalidated rather than
        // notifying individual removals.
        notifyDataSetChanged()
    }
}
