/*
 * Formats dollar amounts for display and checks a balance against a minimum withdrawal, using
 * formatters built once and shared by every call.
 */
package io.amuse.android.presentation.compose.screen.wallet.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.text.Regex

object WalletUtils {
    /**
     * ISO 3166-1 alpha-2 code of Singapore.
     */
    const val SINGAPORE_ALPHA_2_CODE = "SG"

    /**
     * The $ is a literal prefix, grouping is by thousands with at most two decimals, so 1234.5
     * becomes $1 234.5.
     */
    private val amountFormatStyled: NumberFormat = DecimalFormat("$###,###.##").apply {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            groupingSeparator = ' '
        }
    }

    private val amountFormat: NumberFormat = DecimalFormat("$###,###.##")

    private val percentageFormat: NumberFormat = DecimalFormat("##.##").apply {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            groupingSeparator = ' '
        }
    }

    fun formatAmount(amount: Double, styled: Boolean = true): String {
        val formatter = if (styled) amountFormatStyled else amountFormat
        val formattedAmount = formatter.format(amount)

        // Remove a negative sign before $0 or $0.00
        val regex = Regex("^-(?=\\$0(\\.0*)?$)")
        // Small negatives such as -0.001 round to -$0 and come back as $0, while -$0.5 keeps its
        // sign.
        return formattedAmount.replace(regex, "")
    }

    /**
     * An amount equal to the minimum, such as 10.0 against 10, is not low.
     */
    fun isWithdrawBalanceLow(amount: Double, minWithdrawAmount: Int): Boolean {
        return amount < minWithdrawAmount
    }
}
