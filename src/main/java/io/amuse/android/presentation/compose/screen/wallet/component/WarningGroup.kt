/*
 * Stacks up to three warning cards in a top-aligned, start-aligned column, each shown by its own
 * flag: OTP disabled, payee locked and payee details missing. The flags are checked independently,
 * so several cards can appear at once, always in that order. The optional Redux dispatcher is
 * wrapped in a lambda and handed to the two cards that take an action callback; a null dispatcher
 * is passed on as null.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.amuse.android.domain.model.hyperwallet.PayeeData
import org.reduxkotlin.Dispatcher

@Composable
fun WarningBox(
    modifier: Modifier,
    isOtpDisabled: Boolean = false,
    isPayeeLocked: Boolean = false,
    isDetailsMissing: Boolean = false,
    isPayeeRefreshing: Boolean = false,
    hasHyperwallet: Boolean = false,
    payeeData: PayeeData? = null,
    dispatcher: Dispatcher? = null,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (isOtpDisabled) {
            // Without a dispatcher the card's action does nothing.
            OtpDisabledCardM3(
                Modifier.fillMaxWidth(),
                dispatcher?.let { dispatch -> { action -> dispatch(action) } }
            )
        }

        if (isPayeeLocked) {
            PayeeLockedCardM3(
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The missing-details card needs payee data, so it is skipped when payeeData is null even
        // if isDetailsMissing is true.
        if (isDetailsMissing && payeeData != null) {
            PayeeMissingDetailsCard(
                modifier = Modifier.fillMaxWidth(),
                payeeData = payeeData,
                isPayeeLoading = isPayeeRefreshing,
                userCountryHasHyperwallet = hasHyperwallet,
                dispatcher = dispatcher?.let { dispatch -> { action -> dispatch(action) } },
            )
        }
    }
}
