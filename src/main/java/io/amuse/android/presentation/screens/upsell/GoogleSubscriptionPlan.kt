/*
 * Pairs a domain SubscriptionPlan with its Google billing data so the pair can be put in a Bundle
 * or Intent.
 */
package io.amuse.android.presentation.screens.upsell

import android.os.Parcelable

import io.amuse.android.core.data.repository.googleplaybilling.GoogleSubscriptionData
import io.amuse.android.domain.model.subscription_plan.SubscriptionPlan

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class GoogleSubscriptionPlan(
    val subscriptionPlanModel: SubscriptionPlan,
    val googleSubscriptionData: @RawValue GoogleSubscriptionData
) : Parcelable
