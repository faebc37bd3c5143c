package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

/**
 * Purchase problems shown in a snackbar on the subscription screen; Nothing means none.
 */
@Serializable
enum class SubscriptionSnackbarErrorType {
    Nothing,
    UserCancelled,
    CouldNotPurchase,
    CouldNotVerifyPurchase,
    GoogleAmuseBackendSyncFailed,
    LongerTimeThanUsual,
    ConnectionLost,
}
