/*
 * Describes a team invitation as a Teammate, with mutable nullable fields and derived display
 * strings.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.domain.model.team.TeamInviteStatus
data class InvitationModel(
	var id: Long,
	var email: String?,
	var phoneNumber: String?,
	var firstName: String?,
	var lastName: String?,
	var teamRole: TeamRole?,
	var status: TeamInviteStatus?,
	var inviter: Long?,
	var lastSent: String?
) : Teammate() {
	/**
	 * Yields "" unless both names are non-null, so a lone first name shows nothing.
	 */
	val fullName: String
		get() = if (firstName != null && lastName != null) "$firstName $lastName" else ""

	val status_2: String?
		get() = status?.value?.capitalize()

	val emailOrPhone: String get() = when {
			!email.isNullOrBlank() && !phoneNumber.isNullOrBlank() -> "$email / $phoneNumber"
			!email.isNullOrBlank() -> email!!
			!phoneNumber.isNullOrBlank() -> phoneNumber!!
			else -> ""
		}
}
