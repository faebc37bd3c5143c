/*
 * Holds account data as one immutable, serializable value: a user and an updated user, editable
 * profile and contact fields, split data, progress flags, validation results and access flags.
 * Every property is a val, so a change means building a new instance, for example with copy.
 */
package io.amuse.android.domain.redux.account

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.type.ProtectedString
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, so User, Split, ProtectedString and
 * ValidationModel must be serializable too. A default instance starts with loading true,
 * shouldEnableOtp true, every validation model valid with no error list, other flags false, the
 * unread count at zero and the rest null.
 */
@Serializable
data class AccountState(
    val user: User? = null,
    val updatedUser: User? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val receiveNewsletter: Boolean? = null,
    val confirmEmail: String? = null,
    val confirmPassword: ProtectedString? = null,
    val confirmPhone: String? = null,
    val emailVerified: Boolean = false,
    val phone: String? = null,
    val countryCode: String? = null,
    val profilePhoto: String? = null,
    val profilePhotoLoading: Boolean = false,
    val splits: List<Split>? = null,
    val splitsCount: Int? = null,
    val loading: Boolean = true,
    val hasUpdated: Boolean = false,
    val phoneNumberValidationModel: ValidationModel = ValidationModel(true, validationErrorList = null),
    val confirmPhoneNumberValidationModel: ValidationModel = ValidationModel(true, validationErrorList = null),
    val profilePhotoValidationModel: ValidationModel = ValidationModel(true, validationErrorList = null),
    val confirmDeletion: Boolean = false,
    val shouldEnableOtp: Boolean = true,
    val canAccessPayouts: Boolean = false,
    val isFreeTierRestricted: Boolean = false,
    val isFrozen: Boolean = false,
    val showHelpCenter: Boolean = false,
    val amountUnreadHelpCenterMessages: Int = 0,
)
