/*
 * Reads a response's non_field_errors list and exposes its first entry as the message to show.
 */
package io.amuse.android.data.network.response

import com.google.gson.annotations.SerializedName

data class NonFieldsErrorResponse(
    @SerializedName("non_field_errors")
    val errors: List<String>
) {
    fun getPrettyMessage(): String {
        // Throws NoSuchElementException if the errors list is empty.
        return errors.first()
    }
}
