package io.amuse.android.util.databinding

import io.amuse.android.BR

abstract class MultiTypeDataBoundAdapter : BaseDataBoundAdapter() {
    val items: MutableList<Any> = mutableListOf()
    override fun bindItem(holder: DataBoundViewHolder, position: Int, list: List<@JvmSuppressWildcards Any?>) {
        // BR.item is the binding variable that holds the row's item
        holder.binding.setVariable(BR.item, items[position])
    }

    fun getItem(position: Int): Any {
        return items[position]
    }

    fun addItem(item: Any) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Inserts at index, or at the end when the list is shorter than that.
     */
    fun addItem(index: Int, item: Any) {
        val at = index.coerceAtMost(items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    fun getItemIndex(item: Any): Int = items.indexOf(item)

    override fun getItemCount() = items.size

    // Replaces the customIndex-th item that has the same class as the given item
    fun <T : Any> updateItem(
        item: T,
        payload: Any? = null,
        customIndex: Int = 0
    ) {
        var dataIndex = -1
        val foundIndex = items.indexOfFirst { value ->
            value.javaClass == item.javaClass && ++dataIndex == customIndex
        }
        // No matching item, or fewer than customIndex + 1 of that class, leaves the list
        // unchanged.
        if (foundIndex == -1) {
            return
        }
        items.removeAt(foundIndex)
        items.add(foundIndex, item)
        // The payload lets bindItem receive a partial update instead of a full rebind.
        notifyItemChanged(foundIndex, payload)
    }
}
