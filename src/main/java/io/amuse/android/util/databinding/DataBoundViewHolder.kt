/*
 * A RecyclerView holder that keeps the data binding whose root is its item view, built by create
 * from a layout id inside a parent.
 */
package io.amuse.android.util.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, layoutId: Int) : DataBoundViewHolder {
            // Passing false leaves attaching the view to RecyclerView itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId, parent, false)
            return DataBoundViewHolder(binding)
        }
    }
}
