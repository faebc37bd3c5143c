/*
 * An empty view model that only passes the Application on to BaseViewModel.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.new_wallet

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class NewWalletViewModel(
    application: Application
) : BaseViewModel(application)
