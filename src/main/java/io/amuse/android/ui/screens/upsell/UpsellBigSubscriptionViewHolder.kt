/*
 * Binds one large plan card by writing the tier's readable name, the plan description, the Google
 * Play billing price string and the plan's price caption into the item view's text fields. The
 * selected flag is not read here, so selection does not change this card's content.
 */
package io.amuse.android.ui.screens.upsell

import android.view.View
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R

class UpsellBigSubscriptionViewHolder(itemView: View) : BaseUpsellViewHolder(itemView) {

    override fun bind(item: GoogleSubscriptionPlanModel, selected: Boolean) {
        val planModel = item.subscriptionPlanModel
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtName), planModel.tier.readableName())
        itemView.findViewById<TextView>(R.id.txtName)!!.setTextColor(planModel.getColorRes())

        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtDescription), planModel.getDescription())
        itemView.findViewById<TextView>(R.id.txtDescription)!!.setTextColor(planModel.getColorRes())

        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPrice), item.googlePlayBillingPriceDisplay)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPriceDescription), planModel.getPriceDescription())
    }

}
