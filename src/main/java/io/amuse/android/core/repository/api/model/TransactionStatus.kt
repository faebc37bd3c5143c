/*
 * Lists wallet transaction states, which Gson serializes as the lowercase strings.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class TransactionStatus(val value: String) {
    @SerializedName("completed")
    COMPLETED("completed"),

    @SerializedName("pending")
    PENDING("pending")
}
