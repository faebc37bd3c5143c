/*
 * Gson fills this list from the JSON "states" key; it may be null.
 */
package io.amuse.android.domain.model.americanState

import com.google.gson.annotations.SerializedName

data class AmericanStates(
    @SerializedName("states") val states: List<AmericanState>?,
)
