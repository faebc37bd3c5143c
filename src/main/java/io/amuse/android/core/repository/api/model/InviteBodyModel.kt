/*
 * Holds an email, an artist name and an integer royalty split.
 */
package io.amuse.android.core.repository.api.model

data class InviteBodyModel(
    val email: String,
    val artist_name: String,
    val royalty_split: Int
)
