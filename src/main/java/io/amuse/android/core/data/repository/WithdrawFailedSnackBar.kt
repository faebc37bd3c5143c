/*
 * Shows the withdraw-failed snackbar by dispatching its string resource, with no additional
 * message.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction

fun WalletRepository.withdrawFailedSnackBar() =
    dispatchWrapper.dispatch(
        InformationAction.ShowSnackBarWithResourceId(
            messageResourceId = R.string.amuse_app_wallet_withdraw_failed
        )
    )
