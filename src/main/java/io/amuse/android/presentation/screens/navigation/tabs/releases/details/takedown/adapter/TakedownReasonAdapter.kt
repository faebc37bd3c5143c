/*
 * Lists takedown reasons and tracks one selected row by its position. Binding gives each row its
 * item and whether it is the checked one. Tapping a row stores that position and rebinds every row
 * so only it shows as checked. getSelected then maps the position back to its item.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.adapter

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.databinding.ReleaseDetailsTakedownReasonItemBinding
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder

class TakedownReasonAdapter(private val items: MutableList<TakedownReasonItem>) :
    BaseDataBoundAdapter() {

    /**
     * -1 means no row is selected, and getSelected returns null for it.
     */
    private var checkedPosition = -1

    fun addItem(item: TakedownReasonItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun bindItem(holder: DataBoundViewHolder, i: Int, list: List<Any?>) {
        (holder.binding as ReleaseDetailsTakedownReasonItemBinding).setVariable(
            BR.item,
            items[i]
        )
        (holder.binding as ReleaseDetailsTakedownReasonItemBinding).setVariable(
            BR.isChecked,
            checkedPosition == i
        )
        (holder.binding as ReleaseDetailsTakedownReasonItemBinding).root.setOnClickListener {
            checkedPosition = i
            // A full rebind is needed so the previously checked row also loses its check, not just
            // the tapped row gaining one.
            notifyDataSetChanged()
        }
    }

    override fun getItemLayoutId(i: Int): Int = R.layout.release_details_takedown_reason_item

    override fun getItemCount(): Int = items.size

    fun getSelected(): TakedownReasonItem? = if (checkedPosition == -1) {
        null
    } else {
        items[checkedPosition]
    }
}
