/*
 * Holds a subscription record read through Gson: two plan entries, payment details, a provider and
 * validity dates kept as plain strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class SubscriptionModel(
    val currentPlan: SubscriptionPlanModel,
    val paidUntil: String?,
    val paymentExpiryDate: String?,
    val paymentMethod: String?,
    val paymentSummary: String?,
    val plan: SubscriptionPlanModel,
    @SerializedName("provider") val provider: Provider?,
    val validFrom: String?,
    val validUntil: String?,
) {
    /**
     * A null provider is unequal to APPLE, so it counts as editable.
     */
    fun isSubscriptionEditable(): Boolean {
        return provider != Provider.APPLE
    }
}
