/*
 * Holds the list of upgrade feature items and shows each one in the single upgrade_feature_item
 * layout. setItems replaces the stored list and redraws. getItemCount reports its size. bindItem
 * passes the item at a given position to the row's data binding.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.UpgradeFeatureItemBinding
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class UpgradeFeatureAdapter : BaseDataBoundAdapter() {
    private val items: MutableList<UpgradeFeatureItem> = mutableListOf()

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder.binding as UpgradeFeatureItemBinding).apply {
            // Data-binding variable id of the feature item in upgrade_feature_item
            setVariable(BR.item, items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.upgrade_feature_item
    }

    /**
     * The list is cleared before adding, so a repeated call replaces the items rather than
     * appending to them. notifyDataSetChanged redraws every row because no diff is computed.
     */
    fun setItems(data: List<UpgradeFeatureItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
