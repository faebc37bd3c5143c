/*
 * Request body that carries only a plan id, as a Long.
 */
package io.amuse.android.core.repository.api.model

data class SubscriptionPlanBodyModel(val plan: Long)
