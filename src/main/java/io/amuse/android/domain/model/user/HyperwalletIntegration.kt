package io.amuse.android.domain.model.user

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cached user keeps value as a plain string; Companion.valueOf reads it back.
 */
@Serializable
enum class HyperwalletIntegration(val value: String) {
    @SerializedName("none") @SerialName("none")
    NONE("none");

    companion object {
        /**
         * Null or an unknown value gives null; callers fall back with orDefault().
         */
        fun valueOf(value: String?): HyperwalletIntegration? = entries.find { it.value == value }
    }
}
