package io.amuse.android.domain.model.hyperwallet.payee

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Status of the user's payee account at Hyperwallet; NONE stands for no payee account yet.
 */
@Serializable
enum class HyperwalletPayeeStatus {
    @SerializedName("PRE_ACTIVATED")
    PRE_ACTIVATED,

    @SerializedName("ACTIVATED")
    ACTIVATED,

    @SerializedName("LOCKED")
    LOCKED,

    @SerializedName("FROZEN")
    FROZEN,

    @SerializedName("DE_ACTIVATED")
    DE_ACTIVATED,

    NONE,
}
