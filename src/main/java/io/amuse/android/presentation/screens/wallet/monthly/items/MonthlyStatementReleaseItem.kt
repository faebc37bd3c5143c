/*
 * Holds one WalletMonthlyStatementRelease, which MonthlyStatementReleaseAdapter reads to fill a
 * StatementItemView.
 */
package io.amuse.android.presentation.screens.wallet.monthly.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease

class MonthlyStatementReleaseItem(
    val monthlyStatement: WalletMonthlyStatementRelease,
) : BaseObservable()
