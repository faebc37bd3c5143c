/*
 * Abstract holder for the upsell plan rows; each subclass fills its row from one Google-backed
 * plan.
 */
package io.amuse.android.presentation.screens.upsell

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseUpsellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: GoogleSubscriptionPlanModel, isSelected: Boolean)
}
