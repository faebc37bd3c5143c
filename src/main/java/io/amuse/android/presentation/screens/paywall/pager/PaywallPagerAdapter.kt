/*
 * Supplies paywall tier pages to the pager. Items are appended one at a time or cleared all at
 * once, and every position uses the same paywall_pager_item layout. Binding sets the item
 * variable, then inflates one label row per tier feature description into the page's feature
 * container.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.ItemProFeatureLabelBinding
import io.amuse.android.databinding.PaywallPagerItemBinding
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import io.amuse.android.util.extensions.getDimen
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class PaywallPagerAdapter : BaseDataBoundAdapter() {

    private val items = mutableListOf<PaywallPagerItem>()

    private fun setupFeatures(holder: DataBoundViewHolder, item: PaywallPagerItem) {
        item.tier.tierFeaturesDescriptionList.forEach {
            DataBindingUtil
                .inflate<ItemProFeatureLabelBinding>(
                    LayoutInflater.from(holder.itemView.context),
                    R.layout.item_pro_feature_label,
                    null,
                    false
                ).apply {
                    // Bottom padding of half_padding spaces out the stacked feature labels.
                    root.setPadding(0, 0, 0, getDimen(R.dimen.half_padding))
                    setLabelText(it)
                }.also {
                    (holder.binding as PaywallPagerItemBinding).llFeatures.addView(it.root)
                }
        }
    }

    fun addItem(item: PaywallPagerItem) {
        items.add(item)
        // The new item sits at the last index: with two items already present, adding one notifies
        // position 2.
        notifyItemInserted(items.size - 1)
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, list: MutableList<Any?>) {
        // The cast below relies on getItemLayoutId returning paywall_pager_item for every
        // position.
        val item = items[position]

        (holder.binding as PaywallPagerItemBinding).apply {
            setVariable(BR.item, item)
        }
        setupFeatures(holder, item)
    }

    fun clear() {
        items.clear()
        // Refreshes the whole set, since every position is removed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemLayoutId(position: Int): Int = R.layout.paywall_pager_item
}
