/*
 * Shows one subscription plan as a compact row and marks whether it is the chosen one. The name
 * and description take their text and colour from the plan model, the price comes from the Google
 * Play display string, and a price description sits under it. Selection shows or hides a check
 * mark and swaps the backgrounds of the name and price areas.
 */
package io.amuse.android.ui.screens.upsell

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.sydalio.android.Sydalio

import io.amuse.android.R

class UpsellSmallSubscriptionViewHolder(
    itemView: View
) : BaseUpsellViewHolder(itemView) {
    /**
     * Looks up every view again on each bind instead of caching them, then fills the text first
     * and applies the selection state after it.
     */
    override fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean) = with(itemView) {
        val plan = item.subscriptionPlanModel
        val txtName = findViewById<TextView>(R.id.txtName)!!
        val txtDescription = findViewById<TextView>(R.id.txtDescription)!!
        val txtPrice = findViewById<TextView>(R.id.txtPrice)
        val txtPriceDescription = findViewById<TextView>(R.id.txtPriceDescription)
        val imgCheck = findViewById<ImageView>(R.id.imgCheck)!!
        val nameContainer = findViewById<LinearLayout>(R.id.nameContainer)!!
        val priceContainer = findViewById<LinearLayout>(R.id.priceContainer)!!

        txtName.setTextColor(plan.getColorRes())
        Sydalio.setText(txtName, plan.tier.readableName())
        txtDescription.setTextColor(plan.getColorRes())
        Sydalio.setText(txtDescription, plan.getDescription())
        Sydalio.setText(txtPrice, item.googlePlayBillingPriceDisplay)
        Sydalio.setText(txtPriceDescription, plan.getPriceDescription())

        // The two areas swap colours with selection: a selected row gets the highlighted name
        // background and the plain price background, while an unselected row gets the plain name
        // background and the grey price background.
        imgCheck.isVisible = isSelected
        nameContainer.setBackgroundResource(
            if (isSelected) R.color.amuse_upsell_item_selected_legacy else R.color.amuse_upsell_item_background
        )
        priceContainer.setBackgroundResource(
            if (isSelected) R.color.amuse_upsell_item_background else R.color.grey_upsell_price_background_legacy
        )
    }
}
