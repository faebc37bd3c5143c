/*
 * Shows the subscription plans as a selectable list and reports the chosen plan to a listener.
 * Each row's layout depends on the list size and on the plan's offer state, and all rows share one
 * selected index. setItems replaces the data and setSelectedPosition moves the selection. Both
 * rebind every row, which clears the old highlight and gives each click handler its current
 * position again.
 */
package io.amuse.android.presentation.screens.upsell

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.hasIntroductoryOffer
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.data.network.model.subscriptionPlan.hasIntroductoryOffer
import io.amuse.android.misc.extensions.inflate
import io.amuse.android.util.extensions.setOnSafeClickListener

internal class UpsellSubscriptionAdapter : RecyclerView.Adapter<BaseUpsellViewHolder>() {

    interface Listener {
        fun onSubscriptionSelected(subscriptionPlan: SubscriptionPlanDto)
    }

    /**
     * Starts at 0, so the first plan shows as selected. setItems neither resets it nor calls the
     * listener.
     */
    private var selectedPosition: Int = 0
    private val items = arrayListOf<GoogleSubscriptionPlanModel>()
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    // 0 = small, 1 = promo, 2 = big, 3 = big promo
    override fun getItemViewType(position: Int): Int {
       // Example: three plans where only the second has an intro offer give types 0, 1, 0, while a
       // single such plan on its own gives 3.
       return when{
           itemCount > 1 -> {
               if (isPromo(position)){
                   1
               }else{
                   0
               }
           }
           else -> {
               if (isPromo(position)){
                   3
               }else{
                   2
               }
           }
       }
    }

    private fun isPromo(position: Int): Boolean {
        val model = items[position]
        val subscriptionPlanModel = model.subscriptionPlanModel
        val googleSubscriptionData = model.googleSubscriptionData
        // A row counts as promo only when both the plan model and the Google billing data report
        // an introductory offer.
        return subscriptionPlanModel.hasIntroductoryOffer() && googleSubscriptionData.hasIntroductoryOffer()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUpsellViewHolder {
        val itemView: View
        return when (viewType) {
            0 -> {
                itemView = parent.inflate(R.layout.layout_upsell_item, false)
                UpsellSmallSubscriptionViewHolder(itemView)
            }
            1 -> {
                itemView = parent.inflate(R.layout.layout_upsell_item_promo, false)
                UpsellPromoSubscriptionViewHolder(itemView)
            }
            3 -> {
                itemView = parent.inflate(R.layout.layout_upsell_item_big_promo)
                UpsellBigPromoSubscriptionViewHolder(itemView)
            }
            else -> {
                // Type 2 and any unknown type fall back to the big layout.
                itemView = parent.inflate(R.layout.layout_upsell_item_big, false)
                UpsellBigSubscriptionViewHolder(itemView)
            }
        }

    }

    override fun onBindViewHolder(holder: BaseUpsellViewHolder, position: Int) {
        // The lambda captures position at bind time. It stays current because every data or
        // selection change calls notifyDataSetChanged.
        holder.itemView.setOnSafeClickListener { setSelectedPosition(position) }
        holder.bind(items[position], selectedPosition == position)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<GoogleSubscriptionPlanModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
        // The index must lie within items; the itemCount check only skips the callback when the
        // list is empty.
        if (itemCount>0) listener?.onSubscriptionSelected(items[selectedPosition].subscriptionPlanModel)
    }
}
