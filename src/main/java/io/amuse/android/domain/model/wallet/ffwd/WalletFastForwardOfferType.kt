/*
 * Offer kinds, written as the constant names in both kotlinx serialization and Gson.
 */
package io.amuse.android.domain.model.wallet.ffwd

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class WalletFastForwardOfferType {
    @SerializedName("FFWD_AUTO")
    FFWD_AUTO,

    @SerializedName("FFWD_MANUAL")
    FFWD_MANUAL,

    @SerializedName("PIPELINE_ADVANCE")
    PIPELINE_ADVANCE,

    /**
     * Gson falls back to the constant name here because there is no SerializedName.
     */
    NONE,
}
