/*
 * Drives the wallet balance card through data binding. It formats the balance and picks a
 * disclaimer from the payee, transfer method, split count and balance. It also decides whether the
 * setup and withdraw buttons show and are enabled. Clicks are forwarded to the Callback. Each
 * check reads payeeData again, so results follow its current state. The class is open so
 * RecoupItem can reuse it.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.getResString

open class BalanceItem internal constructor(
    val balance: Double,
    val payeeData: PayeeData,
    private val splitsCount: Int,
    val callback: Callback,
) : BaseObservable() {

    val balanceString: String
        get() = WalletUtils.formatAmount(balance)

    /**
     * The balance parameter shadows the property, so the caller decides which amount is tested.
     * Example: payee present, no transfer method, splitsCount 2. The first branch fails because
     * splits are not 0, and the second fails because the method is missing, so the setup
     * disclaimer is chosen.
     */
    fun getDescriptionString(balance: Double): String {
        val disclaimerRes = when {
            (payeeData.payee == null || payeeData.transferMethod() == null) && splitsCount == 0 -> {
                R.string.hyperwallet_payee_balance_unavailable_setup_disclaimer
            }
            payeeData.payee != null && payeeData.transferMethod() != null -> {
                if (WalletUtils.isWithdrawBalanceLow(
                        balance, payeeData.transferMethod()!!.minLimit
                    )
                ) {
                    // Returns early because this message needs the minimum limit as a format
                    // argument. The other branches need none.
                    return getResString(
                        R.string.hyperwallet_trm_balance_limit_disclaimer,
                        payeeData.transferMethod()!!.minLimit
                    )
                } else {
                    R.string.hyperwallet_settings_disclaimer
                }
            }
            else -> R.string.hyperwallet_payee_setup_disclaimer
        }
        return getResString(disclaimerRes)
    }

    val transferMethodString: String
        get() {
            val trmType = payeeData.transferMethod()?.type
            // With no transfer method the format argument is empty.
            return getResString(
                R.string.wallet_lbl_balance_method,
                trmType?.toReadable() ?: ""
            )
        }

    /**
     * Enabled when there are splits or a positive balance. With splitsCount 0 and balance 0.0 it
     * returns false.
     */
    open fun isSetupAccountEnabled(): Boolean {
        val hasSplits = splitsCount > 0
        val canWithdraw = balance > 0.0
        return hasSplits || canWithdraw
    }

    /**
     * Shown when either the payee or its transfer method is missing. This is the exact opposite of
     * isWithdrawVisible.
     */
    val isSetupAccountVisible: Boolean
        get() = payeeData.payee == null || payeeData.transferMethod() == null

    /**
     * Withdrawal needs all of these: both the payee and a transfer method, a balance that is not
     * low, a payee that is not LOCKED, and no invalid American state on the payee or the method.
     * The 0 fallback limit only applies when there is no method, and then isWithdrawVisible
     * already makes the result false.
     */
    open fun isWithdrawEnabled(balance: Double): Boolean {
        val isBalanceLow = WalletUtils.isWithdrawBalanceLow(
            balance,
            payeeData.transferMethod()?.minLimit ?: 0
        )
        val isLocked = payeeData.payee?.status == HyperwalletPayeeStatus.LOCKED

        return isWithdrawVisible && !isBalanceLow && !isLocked &&
            !payeeData.payeeHasInvalidAmericanState() && !payeeData.transferMethodHasInvalidAmericanState()
    }

    val isWithdrawVisible: Boolean
        get() = payeeData.payee != null && payeeData.transferMethod() != null

    /**
     * Open so subclasses can change what a withdraw click does.
     */
    open fun onWithdrawClicked() = callback.onWithdrawClicked()

    fun onSetupAccountClicked() = callback.onSetupAccountClicked(payeeData)

    interface Callback {
        fun onSetupAccountClicked(payeeData: PayeeData)
        fun onTermsOfUseClicked()
        fun onWithdrawClicked()
    }
}
