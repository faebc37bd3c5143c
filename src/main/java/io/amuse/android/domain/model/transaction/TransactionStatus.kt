/*
 * Whether a transaction is completed or pending; value matches the lowercase name that Gson and
 * kotlinx.serialization read and write.
 */
package io.amuse.android.domain.model.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionStatus(val value: String) {
    @SerializedName("completed") @SerialName("completed")
    COMPLETED("completed"),

    @SerializedName("pending") @SerialName("pending")
    PENDING("pending")
}
