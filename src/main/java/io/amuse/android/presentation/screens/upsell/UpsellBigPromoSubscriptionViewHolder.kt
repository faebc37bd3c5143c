/*
 * Binds a plan that has an introductory offer into a large row. A promotion built from the Google
 * data and the offer's end date supplies the discount, the intro price, the struck-through regular
 * price and the duration text. Name and description use the plan's tier, description and colour,
 * and the expiration label is filled only when the offer has an end date.
 */
package io.amuse.android.presentation.screens.upsell

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.domain.model.upgrade.createPromotion
import io.amuse.android.util.DateTimeUtils
import io.amuse.android.util.extensions.getResString

class UpsellBigPromoSubscriptionViewHolder(itemView: View) : BaseUpsellViewHolder(itemView) {
    override fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean) {
        val subscriptionPlanModel = item.subscriptionPlanModel
        val googleSubscriptionData = item.googleSubscriptionData
        // The end date may be null, and it is passed through to createPromotion as it is.
        val promotion =
            googleSubscriptionData.createPromotion(subscriptionPlanModel.introductoryPrice?.endDate)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPercentOff),
            promotion.percentDiscountDescription)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtName),
            subscriptionPlanModel.tier.readableName())
        itemView.findViewById<TextView>(R.id.txtName)
            ?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtDescription),
            subscriptionPlanModel.description)
        itemView.findViewById<TextView>(R.id.txtDescription)
            ?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPrice),
            promotion.introPriceDisplay)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.previousPrice),
            promotion.priceDisplay)
        // OR-ing keeps the view's other paint flags, and setting it again on a recycled row has no
        // further effect.
        itemView.findViewById<TextView>(R.id.previousPrice)?.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPromotionDurationDescription),
            promotion.promotionDurationDescription)

        // Without an end date this view is left as it is.
        item.subscriptionPlanModel.introductoryPrice?.endDate?.let { endDate ->
            val dateFormatted = DateTimeUtils.getDateFormatted(endDate, "dd MMM")
            Sydalio.setText(itemView.findViewById<TextView>(R.id.promotionExprationDate),
                String.format(getResString(R.string.promotion_lbl_expiration_date), dateFormatted))
        }
    }
}
