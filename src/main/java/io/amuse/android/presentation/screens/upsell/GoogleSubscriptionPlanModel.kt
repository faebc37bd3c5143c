/*
 * Pairs a plan from the network DTO with its Google billing data; the upsell view holders bind
 * this, and it is not Parcelable.
 */
package io.amuse.android.presentation.screens.upsell

import io.amuse.android.core.data.repository.googleplaybilling.GoogleSubscriptionData
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto

data class GoogleSubscriptionPlanModel(
    val subscriptionPlanModel: SubscriptionPlanDto,
    val googleSubscriptionData: GoogleSubscriptionData
)
