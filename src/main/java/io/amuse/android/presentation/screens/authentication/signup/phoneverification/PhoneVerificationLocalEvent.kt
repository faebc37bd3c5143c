/*
 * Outcomes reported by phone verification: a completed request, success, a separate success for
 * invitations, or failure carrying its ApiError.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import io.amuse.android.data.network.ApiError

sealed class PhoneVerificationLocalEvent {

    object RequestComplete : PhoneVerificationLocalEvent()

    object PhoneVerifiedSuccess : PhoneVerificationLocalEvent()

    data class PhoneVerifiedFailure(val error: ApiError) : PhoneVerificationLocalEvent()

    object PhoneVerifiedSuccessInvitation : PhoneVerificationLocalEvent()

}
