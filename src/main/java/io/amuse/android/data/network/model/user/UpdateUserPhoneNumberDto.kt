/*
 * Holds credentials and a new phone; kind defaults to phone_update.
 */
package io.amuse.android.data.network.model.user

data class UpdateUserPhoneNumberDto(
    val email: String,
    val password: String,
    val phone: String,
    val kind: String = "phone_update",
)
