/*
 * Lists the release states that Gson reads by their SerializedName strings. Each value repeats the
 * same string, so code can compare or send it without Gson.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class ReleaseStatus(val value: String) {
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("pending_approval") PENDING("pending_approval"),
    @SerializedName("released") RELEASED("released"),
    @SerializedName("delivered") DELIVERED("delivered"),
    @SerializedName("not_approved") NOT_APPROVED("not_approved"),
    @SerializedName("takedown") TAKEN_DOWN("takedown")
}
