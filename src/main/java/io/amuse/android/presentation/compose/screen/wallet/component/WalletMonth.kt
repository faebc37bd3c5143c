/*
 * Adds the most recent wallet month to a lazy list as one header item followed by one item per
 * statement. The header shows the formatted month date and the month's display amount. Both header
 * texts shimmer while isRefreshing is true. The same isRefreshing flag is passed into every
 * statement row. A click on a statement row is reported upward as an index through onClick.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography
import io.amuse.android.presentation.compose.util.monthlyStatementFormatter

/**
 * Because this extends LazyListScope, it must be called inside a lazy list's content builder. The
 * modifier only affects the header column, not the statement rows.
 */
fun LazyListScope.walletMonthM3(
    modifier: Modifier,
    latestMonthWithStatements: WalletMonthlyStatement,
    isRefreshing: Boolean,
    onClick: (Int) -> Unit,
) {
    // The fixed key keeps the header's identity stable across recompositions. A lazy list rejects
    // duplicate keys, so this can only be emitted once per list.
    item(key = "latest-month") {
        Column(
            modifier = modifier.padding(top = 20.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header date and amount each get their own shimmer with a rectangular shape, so
            // they show a placeholder while a refresh is in progress.
            Text(
                text = monthlyStatementFormatter(latestMonthWithStatements.date),
                modifier =
                    Modifier.shimmerM3(
                        isLoading = isRefreshing,
                        targetValue = io.amuse.android.presentation.compose.component.shimmer
                            .shimmerColor(),
                        shape = RectangleShape,
                    ),
                style = m3Typography().displaySmall.copy(colorResource(R.color.md_theme_onSurface)),
            )
            Text(
                text = latestMonthWithStatements.displayAmount,
                modifier =
                    Modifier.shimmerM3(
                        isLoading = isRefreshing,
                        targetValue = io.amuse.android.presentation.compose.component.shimmer
                            .shimmerColor(),
                        shape = RectangleShape,
                    ),
                style =
                    m3Typography().headlineSmall.copy(
                        color = colorResource(R.color.md_theme_outline),
                    ),
            )
        }
    }

    val statements = latestMonthWithStatements.statements

    // Each row's key comes from its statement's hashCode, and keys must be unique across the whole
    // list. contentType groups rows by their runtime class name, so rows of the same class can
    // reuse each other's compositions.
    itemsIndexed(
        items = statements,
        key = { _, statement -> statement.hashCode() },
        contentType = { _, statement -> statement::class.simpleName },
    ) { index, item ->
        WalletMonthlyStatementExpandingItemM3(index, item, isRefreshing) { index ->
            onClick(index)
        }
    }
}
