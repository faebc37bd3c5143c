/*
 * Serializable tier feature row with an expanded flag; expandable defaults to false.
 */
package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

@Serializable
data class TierItem(
    val expanded: Boolean,
    val expandable: Boolean = false,
    val tierFeature: TierFeature
)
