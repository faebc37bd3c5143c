/*
 * Binds a plan with no promotion into a large row: name and description in the plan's colour, the
 * Google price and the plan's price description. isSelected is not used.
 */
package io.amuse.android.presentation.screens.upsell

import android.view.View
import android.widget.TextView

import com.sydalio.android.Sydalio

import io.amuse.android.R

class UpsellBigSubscriptionViewHolder(itemView: View) : BaseUpsellViewHolder(itemView) {

    override fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean) {
        val subscriptionPlanModel = item.subscriptionPlanModel
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtName),
            subscriptionPlanModel.tier.readableName())
        itemView.findViewById<TextView>(R.id.txtName)
            ?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtDescription),
            subscriptionPlanModel.description)
        itemView.findViewById<TextView>(R.id.txtDescription)
            ?.setTextColor(subscriptionPlanModel.colorRes)
        // The price shown comes from the Google billing data, while the description text comes
        // from the DTO.
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPrice),
            item.googleSubscriptionData.priceDisplay)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPriceDescription),
            subscriptionPlanModel.priceDescription)
    }
}
