/*
 * Shows the withdraw-success snackbar by dispatching its string resource; withdrawRequest uses it
 * when no amount is given.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction

fun WalletRepository.withdrawSuccessSnackBar() =
    dispatchWrapper.dispatch(
        InformationAction.ShowSnackBarWithResourceId(
            messageResourceId = R.string.hyperwallet_withdraw_success
        )
    )
