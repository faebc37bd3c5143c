/*
 * RecyclerView adapter that binds each PickerItem to the item variable of a single row layout. Its
 * contents are replaced as a whole by updateItems.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.SignupCountryItemBinding
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class PickerAdapter : BaseDataBoundAdapter() {

    private val items = mutableListOf<PickerItem>()

    override fun getItemLayoutId(position: Int): Int = R.layout.signup_country_item

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<Any>) {
        holder.binding.setVariable(BR.item, items[position])
    }

    /**
     * A full refresh without diffing: every visible row is rebound on each search or load.
     */
    fun updateItems(updatedItems: List<PickerItem>) {
        items.clearAddAll(updatedItems)
        notifyDataSetChanged()
    }
}
