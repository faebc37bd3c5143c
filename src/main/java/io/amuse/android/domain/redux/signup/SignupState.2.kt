package io.amuse.android.domain.redux.signup

import io.amuse.android.data.network.model.signup.SignupUserDto
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType

/**
 * ROYALTY and TEAM copy the invite token into their own field; NONE sends the plain DTO.
 * inviteCode passes through in every case.
 */
fun SignupState.toInvitedSignupUserDto(invitationData: InvitationData, inviteCode: String?): SignupUserDto =
    when (invitationData.type) {
        InvitesDeeplinkType.ROYALTY -> this.toSignupUserDto(inviteCode = inviteCode)
            .copy(royaltyToken = invitationData.token)
        InvitesDeeplinkType.TEAM -> this.toSignupUserDto(inviteCode = inviteCode)
            .copy(teamToken = invitationData.token)
        InvitesDeeplinkType.NONE -> this.toSignupUserDto(inviteCode = inviteCode)
    }

fun SignupState.toSignupUserDto(inviteCode: String?) = SignupUserDto(
    email = this.email,
    password = this.password,
    firstName = this.firstName,
    lastName = this.lastName,
    countryCode = this.country!!.code,
    phone = this.phoneNumber.text.trim().toString(),
    language = this.language,
    profilePhoto = this.profilePhoto,
    googleId = this.googleId,
    googleToken = this.googleIdToken,
    inviteCode = inviteCode,
)
