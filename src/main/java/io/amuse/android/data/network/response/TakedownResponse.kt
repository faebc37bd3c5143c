/*
 * Maps a takedown reply, whose display code, error message and form URL can each be null.
 */
package io.amuse.android.data.network.response

import com.google.gson.annotations.SerializedName

data class TakedownResponse(
    @SerializedName("display_code")
    val displayCode: TakedownDisplayCode?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("form_url")
    val formUrl: String?,
)
