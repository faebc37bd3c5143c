/*
 * Builds a signup DTO from account-state domain data. Blank optional strings become null, and the
 * ID from the injected use case is added. Invitation data, which is stored as a JSON string, is
 * parsed and attached when present. The list form maps each element through the single-item
 * method.
 */
package io.amuse.android.data.network.model.signup

import com.google.gson.Gson
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.interactors.appsflyer.GetAppsflyerIdUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.utils.AmuseTextUtils

class SignupUserDtoMapper(private val getAppsflyerId: GetAppsflyerIdUseCase) :
    DomainMapper<AccountStateData, SignupUserDto> {
    override fun toDomainList(entityList: List<SignupUserDto>): List<AccountStateData> {
        TODO("not implemented")
    }

    override fun toDomainModel(entity: SignupUserDto): AccountStateData {
        TODO("not implemented")
    }

    override fun fromDomainList(modelList: List<AccountStateData>): List<SignupUserDto> {
        return modelList.map { fromDomainModel(it) }
    }

    /**
     * Email, names, country, phone and aaid are copied unchanged. Profile link, photo, Google and
     * Facebook IDs and the Facebook token use ifBlank, so a value of only spaces yields null. The
     * use case is executed on every mapping call.
     */
    override fun fromDomainModel(model: AccountStateData): SignupUserDto {
        val signupUserDto = SignupUserDto(
            email = model.email,
            password = AmuseTextUtils.valueOrNullIfBlank(model.password),
            firstName = model.firstName,
            lastName = model.lastName,
            newsletter = model.newsLetterEnabled,
            country = model.isoCountryCode,
            phone = model.dataPhoneNumber,
            artistName = AmuseTextUtils.valueOrNullIfBlank(model.spotifyArtist.name),
            profileLink = model.profileLink.ifBlank { null },
            profilePhoto = model.profilePhoto.ifBlank { null },
            googleId = model.googleId.ifBlank { null },
            facebookId = model.facebookId.ifBlank { null },
            facebookAccessToken = model.facebookAccessToken.ifBlank { null },
            appsflyerId = getAppsflyerId.execute(),
            aaid = model.aaid
        )

        // The let block runs only when the helper returns a non-null string. It is parsed with
        // Gson and merged into the already built DTO through createWithInviteData.
        AmuseTextUtils.valueOrNullIfBlank(model.invitationData)?.let {
            val invitationData = Gson().fromJson(it, InvitationData::class.java)
            // fromJson can return null, in which case the check skips attaching. Malformed JSON
            // instead throws out of this method.
            if (invitationData != null) {
                signupUserDto.createWithInviteData(invitationData)
            }
        }

        return signupUserDto
    }
}
