/*
 * Turns wallet amounts, percentages and timestamps into display text, and holds one balance check.
 * The formatters are single shared instances reused on every call.
 */
package io.amuse.android.presentation.screens.wallet.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Regex
import kotlinx.datetime.Instant

object WalletUtils {

    /**
     * Puts a literal "$" prefix on the number, groups digits in threes and shows up to two
     * decimals, dropping trailing zeros. English symbols with a space separator turn 1234.5 into
     * "$1 234.5".
     */
    private val amountFormatStyled = DecimalFormat("$###,###.##").apply {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            groupingSeparator = ' '
        }
    }
    /**
     * Uses the device locale's symbols, so the grouping and decimal marks vary by locale.
     */
    private val amountFormat = DecimalFormat("$###,###.##")

    private val percentageFormat =
        DecimalFormat("##.##").apply {
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
                groupingSeparator = ' '
            }
        }

    private val monthlyStatementFormatter =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).apply {
            // Formats in UTC, so the month shown does not shift with the device time zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    private val transactionHistoryFormatter =
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * The regex removes a leading minus only when what follows is a zero amount, e.g. -0.001
     * formats as "-$0" and becomes "$0".
     */
    fun formatAmount(input: Double, styled: Boolean = true) =
        (if (styled) amountFormatStyled else amountFormat)
            .format(input)
            .replace(Regex("^-(?=\\$0(\\.0*)?$)"), "")

    fun formatDate(date: Instant): String = monthlyStatementFormatter.format(Date(date.toEpochMilliseconds()))

    fun formatPercentage(input: Double): String = percentageFormat.format(input)

    fun fromTimeStamp(timestamp: Long): String {
        // Uses the device's default time zone, unlike the UTC formatters above; the output ends
        // with a trailing space.
        return SimpleDateFormat("HH:mm 'on' dd MMM yyyy ", Locale.getDefault()).format(
            Date(timestamp)
        )
    }

    fun isWithdrawBalanceLow(balance: Double, minimumAmount: Int): Boolean {
        // A balance exactly equal to the minimum is not counted as low.
        return balance < minimumAmount
    }

    fun toTransactionHistoryDate(date: Instant?): String {
        // The date must be non-null; a null input throws here.
        return transactionHistoryFormatter.format(Date(date!!.toEpochMilliseconds()))
    }
}
