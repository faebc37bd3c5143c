/*
 * Lists wallet transaction kinds, which Gson serializes as the lowercase strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class TransactionType(val value: String) {
    @SerializedName("deposit")
    DEPOSIT("deposit"),

    @SerializedName("withdrawal")
    WITHDRAWAL("withdrawal")
}
