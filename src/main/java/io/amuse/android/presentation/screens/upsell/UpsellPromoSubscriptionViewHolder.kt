/*
 * Fills one upsell row for a plan with an introductory offer. It builds a promotion from the
 * Google billing data and the plan's intro end date, then writes its percent-off, intro price,
 * struck-through regular price and duration texts. The adapter uses this holder when the list has
 * more than one plan and the row counts as promo. The selection flag sets the card tint, the check
 * mark and the backgrounds of the name and price blocks.
 */
package io.amuse.android.presentation.screens.upsell

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.domain.model.upgrade.createPromotion
import io.amuse.android.util.extensions.setBackgroundColorTint

internal class UpsellPromoSubscriptionViewHolder(itemView: View) : BaseUpsellViewHolder(itemView) {

    override fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean) {
        val subscriptionPlanModel = item.subscriptionPlanModel
        val googleSubscriptionData = item.googleSubscriptionData
        // The end date is null when the plan has no introductory price, and it is passed to
        // createPromotion as it is.
        val endDate = subscriptionPlanModel.introductoryPrice?.endDate
        val promotion = createPromotion(googleSubscriptionData, endDate)

        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPercentOff), promotion.percentDiscountDescription)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtName), subscriptionPlanModel.tier.readableName())
        //noinspection ResourceType
        itemView.findViewById<TextView>(R.id.txtName)?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtDescription), subscriptionPlanModel.description)
        //noinspection ResourceType
        itemView.findViewById<TextView>(R.id.txtDescription)?.setTextColor(subscriptionPlanModel.colorRes)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.txtPrice), promotion.introPriceDisplay)
        Sydalio.setText(itemView.findViewById<TextView>(R.id.previousPrice), promotion.priceDisplay)
        // OR-ing keeps the view's other paint flags, and since the strike flag is only ever added,
        // a reused row stays struck through on every bind.
        itemView.findViewById<TextView>(R.id.previousPrice)!!.paintFlags =
            itemView.findViewById<TextView>(R.id.previousPrice)!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        Sydalio.setText(
            itemView.findViewById<TextView>(R.id.txtPromotionDurationDescription),
            promotion.promotionDurationDescription
        )
        (itemView as CardView).setBackgroundColorTint(if (isSelected) R.color.amuse_yellow else android.R.color.transparent)
        (itemView.findViewById<View>(R.id.cardBg) as CardView)
            .setBackgroundColorTint(if (isSelected) R.color.amuse_yellow else android.R.color.transparent)
        // The !! lookups throw if the inflated layout lacks these views. INVISIBLE, not GONE,
        // keeps the check mark's space so the row does not shift when selection changes.
        itemView.findViewById<AppCompatImageView>(R.id.imgCheck)!!.visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<LinearLayout>(R.id.nameContainer)!!
            .setBackgroundResource(if (isSelected) R.color.amuse_upsell_item_selected else R.color.amuse_upsell_item_background)
        itemView.findViewById<RelativeLayout>(R.id.priceContainer)!!
            .setBackgroundResource(if (isSelected) R.color.amuse_upsell_item_background else R.color.grey_upsell_price_background)
    }
}
