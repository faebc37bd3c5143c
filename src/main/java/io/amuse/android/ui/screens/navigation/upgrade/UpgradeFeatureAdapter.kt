/*
 * Shows UpgradeFeatureModel items in a RecyclerView. Each row is inflated from a data-binding
 * layout whose feature variable receives the model. setItems replaces the whole list and redraws
 * every row.
 */
package io.amuse.android.ui.screens.navigation.upgrade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.databinding.ListItemUpgradeFeatureBinding

class UpgradeFeatureAdapter : RecyclerView.Adapter<UpgradeFeatureAdapter.ViewHolder>() {

    private val items = mutableListOf<UpgradeFeatureModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ListItemUpgradeFeatureBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val feature = items[position]
        holder.bind(feature)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The elements are copied into this adapter's own list, so later changes to the caller's list
     * show only after setItems is called again.
     */
    fun setItems(data: List<UpgradeFeatureModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(
            private val binding: ListItemUpgradeFeatureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: UpgradeFeatureModel) {
            binding.feature = feature
        }
    }
}
