package io.amuse.android.util.databinding.mappedadapter

import io.amuse.android.BR
import io.amuse.android.util.databinding.BaseDataBoundAdapter
import io.amuse.android.util.databinding.DataBoundViewHolder
import java.util.Comparator
import java.util.SortedMap
import java.util.TreeMap

abstract class MappedMultiTypeDataBoundAdapter(comparator: Comparator<Any>) : BaseDataBoundAdapter() {

    /**
     * Subclasses fill this by key. Items are kept in comparator order by key, so positions follow
     * sort order, not insertion order; keys the comparator deems equal overwrite each other.
     */
    protected val items: SortedMap<Any, Any> = TreeMap(comparator)
    fun getItem(position: Int): Any {
        // Copies all values into a list on each call, so each lookup costs time linear in the item
        // count.
        return items.values.toList()[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(holder: DataBoundViewHolder, position: Int, payloads: List<@JvmSuppressWildcards Any>) {
        // the item variable
        holder.binding.setVariable(BR.item, getItem(position))
    }
}
