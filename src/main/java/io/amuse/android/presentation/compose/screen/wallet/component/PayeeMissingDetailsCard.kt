/*
 * Renders a warning card that prompts the user to finish wallet setup, shimmering as a placeholder
 * while payee data loads. Clicking the linked span turns the current payee state and the country
 * flag into a WalletAction.OnSetupAccountClicked sent to the caller's dispatcher. The choice of
 * what happens next is left to whoever handles that action.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.LinkText
import io.amuse.android.presentation.compose.component.LinkTextData

@Composable
fun PayeeMissingDetailsCard(
    modifier: Modifier = Modifier,
    payeeData: PayeeData,
    isPayeeLoading: Boolean = true,
    userCountryHasHyperwallet: Boolean = false,
    dispatcher: ((WalletAction) -> Unit)? = null,
) {
    // The placeholder shows by default because isPayeeLoading defaults to true, so callers must
    // pass false to show the real text.
    WarningCard(
        modifier = modifier.placeholder(
            visible = isPayeeLoading,
            color = MixTapeColors.surface5,
            shape = RectangleShape,
            highlight = PlaceholderHighlight.shimmer()
        ),
        stroke = Stroke(width = 2f)
    ) {
        // With no dispatcher, which is the default, a click does nothing. The flag is computed at
        // click time from the captured payeeData. A payee whose transferMethod() returns null
        // gives true, and a null payee gives false whatever the transfer method.
        LinkText(
            modifier = Modifier.padding(16.dp),
            linkTextData = listOf(
                LinkTextData(
                    text = stringResource(R.string.hyperwallet_payee_missing_details_disclaimer),
                    tag = stringResource(R.string.hyperwallet_payee_missing_details_disclaimer_span),
                    annotation = stringResource(R.string.hyperwallet_payee_missing_details_disclaimer_span),
                    onClick = {
                        dispatcher?.invoke(
                            WalletAction.OnSetupAccountClicked(
                                hasPayeeButMissingTrm = payeeData.payee != null && payeeData.transferMethod() == null,
                                userCountryHasHyperwallet = userCountryHasHyperwallet
                            )
                        )
                    }
                )
            ),
            style = amuseTypography().body2.copy(
                color = MixTapeColors.onSurfaceDefault
            )
        )
    }
}
