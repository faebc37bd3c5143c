/*
 * Wraps payee data for the wallet view and looks up a fallback label for unavailable values once
 * per instance.
 */
package io.amuse.android.presentation.screens.wallet.view

import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.util.getResString

data class WalletViewData(
	val payeeData: PayeeData
) {
	private val strUnknown = getResString(R.string.core_lbl_not_available_in_parenthesis)
}
