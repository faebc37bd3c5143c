/*
 * Adds a single wallet entry to a lazy list. It shows a recoup card when the total, recoup
 * percentage and recoup amount are all non-null, and a balance card otherwise. The balance card's
 * one action leads to withdrawal or to account setup, depending on whether a payee is configured.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM

fun LazyListScope.balanceOrRecoupItem(
    modifier: Modifier,
    enabled: Boolean,
    balance: Double,
    isRefreshing: Boolean,
    isPayeeRefreshing: Boolean,
    transferMethod: HyperwalletTRM?,
    splitsCount: Int,
    hasPayeeConfigured: Boolean,
    canClickButton: Boolean,
    termsOfUseUrl: String,
    total: Double?,
    recoupPercentage: Double?,
    recoupAmount: Double?,
    withdrawClick: () -> Unit,
    setupAccountClick: () -> Unit
) {
    // A single missing value is enough to fall back to the balance card, e.g. total = 100.0 with
    // recoupPercentage = null still shows the balance. The distinct keys make the lazy list treat
    // a switch between the two cards as a different item rather than reusing the previous one.
    if (total == null || recoupPercentage == null || recoupAmount == null) {
        item(key = "balance") {
            // The card shows loading while either the wallet refresh or the payee refresh is
            // running.
            val isLoading = isRefreshing || isPayeeRefreshing
            BalanceCardM3(
                modifier = modifier,
                balance = balance,
                isVisible = enabled,
                isLoading = isLoading,
                transferMethod = transferMethod,
                pendingCount = splitsCount,
                canClickButton = canClickButton,
                isWithdrawEnabled = hasPayeeConfigured,
                termsOfUse = termsOfUseUrl
            ) {
                // The same flag is also passed as isWithdrawEnabled, so the button and its action
                // agree about whether withdrawal is possible.
                if (hasPayeeConfigured)
                    withdrawClick()
                else
                    setupAccountClick()
            }
        }
    } else {
        item(key = "recoup") {
            // Unlike the balance card, this card receives only isRefreshing, not the payee refresh
            // state, and has no click callbacks.
            RecoupCardM3(
                modifier = modifier,
                enabled = enabled,
                termsOfUseUrl = termsOfUseUrl,
                isRefreshing = isRefreshing,
                total = total,
                recoupPercentage = recoupPercentage,
                recoupAmount = recoupAmount
            )
        }
    }
}
