/*
 * Fills one compact upsell row for a plan without a promotion, used when the list holds more than
 * one plan. Each bind writes the name, description, Google price and price description from the
 * model. The selection flag controls the check mark and the name and price background colors.
 */
package io.amuse.android.presentation.screens.upsell

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.sydalio.android.Sydalio

import io.amuse.android.R

internal class UpsellSmallSubscriptionViewHolder(itemView: View) : BaseUpsellViewHolder(itemView) {

    override fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean) {
        val subscriptionPlanModel = item.subscriptionPlanModel
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtName), subscriptionPlanModel.tier.readableName())
        //noinspection ResourceType
        itemView.findViewById<TextView>(R.id.txtName)?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtDescription), subscriptionPlanModel.description)
        //noinspection ResourceType
        itemView.findViewById<TextView>(R.id.txtDescription)?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPrice), item.googleSubscriptionData.priceDisplay)
        Sydalio.setText(
            itemView.findViewById<TextView>(R.id.txtPriceDescription),
            subscriptionPlanModel.priceDescription
        )
        // INVISIBLE keeps the check mark's space so rows do not change size when selection moves;
        // the !! lookups throw if the layout lacks these views.
        itemView.findViewById<AppCompatImageView>(R.id.imgCheck)!!.visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
        // The two blocks swap shades: a selected row gets the highlight on the name block and the
        // plain background on the price block, and an unselected row gets plain and grey.
        itemView.findViewById<LinearLayout>(R.id.nameContainer)!!
            .setBackgroundResource(if (isSelected) R.color.amuse_upsell_item_selected else R.color.amuse_upsell_item_background)
        itemView.findViewById<RelativeLayout>(R.id.priceContainer)!!
            .setBackgroundResource(if (isSelected) R.color.amuse_upsell_item_background else R.color.grey_upsell_price_background)
    }
}
