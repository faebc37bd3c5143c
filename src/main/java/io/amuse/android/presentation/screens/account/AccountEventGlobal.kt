/*
 * Account events sent over the Rx bus; AccountEditSuccess is its only case.
 */
package io.amuse.android.presentation.screens.account

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class AccountEventGlobal : BaseRxBusEvent() {
    object AccountEditSuccess : AccountEventGlobal()
}
