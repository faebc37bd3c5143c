/*
 * Binds a mutable list of string pairs to FAQ rows using one layout for every row, where the first
 * string becomes the title and the second the body text; addItem and clear change the list and
 * tell the adapter what to rebind.
 */
package io.amuse.android.presentation.screens.wallet.offer

import io.amuse.android.R
import io.amuse.android.databinding.WalletOfferFaqItemBinding
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class OfferFaqAdapter(
    private val items: MutableList<Pair<String, String>>
) : BaseDataBoundAdapter() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.wallet_offer_faq_item
    }

    override fun bindItem(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The position comes from getItemCount, so it always indexes within the current list.
        val pair = items[position]

        (holder.binding as WalletOfferFaqItemBinding).faq.setTitle(pair.first)
        (holder.binding as WalletOfferFaqItemBinding).faq.setText(pair.second)
    }

    fun addItem(item: Pair<String, String>) {
        items.add(item)
        // The new pair is the last element, so going from 2 to 3 items notifies only position 2
        // rather than rebinding all rows.
        notifyItemInserted(items.size - 1)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
