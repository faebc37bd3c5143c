package io.amuse.android.domain.model.release

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Declaration order is the release lifecycle up to RELEASED: Release.hasPreSaveLink compares with
 * it, so PENDING and APPROVED must stay before RELEASED.
 */
@Serializable
enum class ReleaseStatus(val value: String) {
    @SerializedName("unknown") @SerialName("unknown") UNKNOWN("unknown"),
    @SerializedName("pending_approval") @SerialName("pending_approval") PENDING("pending_approval"),
    @SerializedName("approved") @SerialName("approved") APPROVED("approved"),
    @SerializedName("released") @SerialName("released") RELEASED("released"),
    @SerializedName("delivered") @SerialName("delivered") DELIVERED("delivered"),
    @SerializedName("not_approved") @SerialName("not_approved") NOT_APPROVED("not_approved"),
    @SerializedName("takedown") @SerialName("takedown") TAKEN_DOWN("takedown")
}
