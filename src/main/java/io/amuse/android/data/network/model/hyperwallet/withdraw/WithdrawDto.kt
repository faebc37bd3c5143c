/*
 * Carries a withdrawal record that Gson maps from snake_case JSON keys; every field is nullable,
 * so a missing key becomes null.
 */
package io.amuse.android.data.network.model.hyperwallet.withdraw

import com.google.gson.annotations.SerializedName

data class WithdrawDto(
    @SerializedName("id") val id: String?,
    @SerializedName("payee_id") val payeeId: String?,
    @SerializedName("external_id") val externalId: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("status") val status: String?
)
