/*
 * Formats money and percentages, and sets the minimum withdrawable balance.
 */
package io.amuse.android.ui.screens.wallet

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object WalletUtils {
    /**
     * Uses English symbols with a space as the group separator, so 1234567.5 becomes "$1 234
     * 567.5".
     */
    private val amountFormatStyled: NumberFormat = DecimalFormat("\$###,###.##").apply { val dfs = DecimalFormatSymbols(Locale.ENGLISH); dfs.groupingSeparator = ' '; decimalFormatSymbols = dfs }
    /**
     * Uses the default locale's symbols, so separators vary by device.
     */
    private val amountFormat: NumberFormat = DecimalFormat("\$###,###.##")
    /**
     * Shows at most two decimals, so 7.5 becomes "7.5".
     */
    private val percentageFormat: NumberFormat = DecimalFormat("##.##")

    // Drops the minus sign from a formatted zero amount such as "-$0" or "-$0.00"
    fun formatAmount(amount: Double, styled: Boolean) = (if (styled) amountFormatStyled else amountFormat).format(amount).replace("^-(?=\\$0(\\.0*)?$)".toRegex(), "")

    fun formatPercentage(percentage: Double): String = percentageFormat.format(percentage)

    /**
     * The limit is strict: 9.99 counts as low, while exactly 10 does not.
     */
    fun isWithdrawBalanceLow(balance: Double) = balance < 10
}
