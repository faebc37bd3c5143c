/*
 * Wraps one analytics instance id string for kotlinx serialization.
 */
package io.amuse.android.data.network.model.user

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the serialized key is the property name.
 */
@Serializable
data class FirebaseAnalyticsAppInstanceIdBody(
    val firebaseAnalyticsInstanceId: String
)
