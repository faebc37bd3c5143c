/*
 * Base for upsell list rows, each rendering one Google plan and whether it is selected.
 */
package io.amuse.android.ui.screens.upsell

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseUpsellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(planModel: GoogleSubscriptionPlanModel, isSelected: Boolean)
}
