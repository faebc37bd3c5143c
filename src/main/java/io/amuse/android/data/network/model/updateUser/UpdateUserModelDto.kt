package io.amuse.android.data.network.model.updateUser

/**
 * The body of a user update (PATCH users/{id}/). The id names the user in the path; the other
 * fields are the user's profile as it should be stored.
 */
data class UpdateUserModelDto(
    val id: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val country: String? = null,
    val language: String? = null,
    val profilePhoto: String? = null,
    val newsletter: Boolean? = null,
)
