/*
 * Plain data for one team user; every field except id is nullable.
 */
package io.amuse.android.core.repository.room.entity

data class TeamUserEntity(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val profilePhoto: String?,
)
