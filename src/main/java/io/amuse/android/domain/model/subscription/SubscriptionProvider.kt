package io.amuse.android.domain.model.subscription

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson reads and writes these as the strings "1", "2", "3", not the provider Int; NONE has no
 * number.
 */
@Serializable
enum class SubscriptionProvider(val provider: Int?) {
    NONE(null),
    @SerializedName("1") @SerialName("1") ADYEN(1),
    @SerializedName("2") @SerialName("2") APPLE(2),
    @SerializedName("3") @SerialName("3") GOOGLE(3)
}
