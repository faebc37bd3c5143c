/*
 * Mutable record of a team user: required id, nullable name, email and photo.
 */
package io.amuse.android.core.repository.api.model

data class TeamUserModel(
    var id: Long,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var profilePhoto: String?
)
