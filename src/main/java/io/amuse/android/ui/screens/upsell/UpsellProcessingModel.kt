/*
 * Immutable holder pairing a current subscription with a list of plans; both fields default to
 * null when absent.
 */
package io.amuse.android.ui.screens.upsell

import io.amuse.android.core.repository.api.model.SubscriptionModel
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel

data class UpsellProcessingModel(
    val currentSubscription: SubscriptionModel? = null,
    val allSubscriptions: List<SubscriptionPlanModel>? = null
)
