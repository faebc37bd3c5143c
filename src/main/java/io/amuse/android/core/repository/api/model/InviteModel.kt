/*
 * Holds an invite's email, a royalty flag and integer inviter, artist and status fields.
 */
package io.amuse.android.core.repository.api.model

data class InviteModel(
	val email: String,
	val royality_split: Boolean,
	val inviter: Int,
	val artist: Int,
	val status: Int
)
