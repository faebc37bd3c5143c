/*
 * Result of a team invite, holding the invite id, the artist, invitee and inviter ids, and the
 * contact details, all non-null.
 */
package io.amuse.android.core.repository.api.model

data class TeamInviteResult(val id: Long,
                            val artist: Long,
                            val email: String,
                            val phoneNumber: String,
                            val teamRole: String,
                            val invitee: Long,
                            val inviter: Long,
                            val status: String)
