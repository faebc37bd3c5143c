/*
 * Holds the state list Gson reads from the "states" key, which may be null.
 */
package io.amuse.android.domain.model.american_state

import com.google.gson.annotations.SerializedName

data class AmericanStates(
    @SerializedName("states")
    val states: List<AmericanState>?
)
