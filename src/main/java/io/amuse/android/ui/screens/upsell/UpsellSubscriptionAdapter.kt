/*
 * Lists the subscription plans and keeps exactly one of them selected by index. When there is more
 * than one plan every row uses the compact layout, and a single plan uses the large one. A click
 * on a row calls setSelectedPosition, which redraws all rows and passes the chosen plan to the
 * listener.
 */
package io.amuse.android.ui.screens.upsell

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.extensions.inflate

class UpsellSubscriptionAdapter : RecyclerView.Adapter<BaseUpsellViewHolder>() {

    private var listener: Listener? = null
    /**
     * Starts at 0, so the first row looks selected before any click. setItems leaves it unchanged.
     */
    private var selectedPosition = 0
    private val items = mutableListOf<GoogleSubscriptionPlanModel>()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // The choice rests on the list size, not the position, so every row gets the same type.
        // For example, 3 plans give type 0 (compact rows), and 1 plan gives type 1 (large card).
        return if (itemCount > 1) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUpsellViewHolder {
        return if (viewType == 0) {
            UpsellSmallSubscriptionViewHolder(parent.inflate(R.layout.list_item_subscription, false))
        } else {
            UpsellBigSubscriptionViewHolder(parent.inflate(R.layout.list_item_subscription_big, false))
        }
    }

    override fun onBindViewHolder(holder: BaseUpsellViewHolder, position: Int) {
        // The click keeps the position from this bind. The full refreshes in this class rebind
        // every row, so that position stays current.
        holder.itemView.setOnSafeClickListener { setSelectedPosition(position) }
        val plan = items[position]
        holder.bind(plan, selectedPosition == position)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<GoogleSubscriptionPlanModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh redraws both the old and the new selected rows.
        notifyDataSetChanged()
        // Skips the listener on an empty list. Otherwise the index must lie within the items,
        // because it is read directly.
        if (itemCount > 0) {
            listener?.onSubscriptionSelected(items[selectedPosition].subscriptionPlanModel)
        }
    }

    interface Listener {
        fun onSubscriptionSelected(plan: SubscriptionPlanModel)
    }
}
