/*
 * Whether a transaction is a deposit or a withdrawal; value is the lowercase string both
 * serializers read and write.
 */
package io.amuse.android.domain.model.transaction

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionType(val value: String) {
    @SerializedName("deposit") @SerialName("deposit")
    DEPOSIT("deposit"),

    @SerializedName("withdrawal") @SerialName("withdrawal")
    WITHDRAWAL("withdrawal")
}
