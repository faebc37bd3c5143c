/*
 * OnLinkClick carries the tapped item key and AccountEditFailed a phone-verification flag; the
 * other events are plain singletons.
 */
package io.amuse.android.presentation.screens.account

import io.amuse.android.presentation.screens.account.view.items.AccountItemKey

sealed class AccountEventLocal {
    data class OnLinkClick(val type: AccountItemKey) : AccountEventLocal()
    object OnSubscriptionClick : AccountEventLocal()
    object OnSplitsClick : AccountEventLocal()
    object OnLogoutClick : AccountEventLocal()
    object OnVerificationEmailRequested : AccountEventLocal()
    data class AccountEditFailed(val isPhoneUnverified: Boolean) : AccountEventLocal()
}
