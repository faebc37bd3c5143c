/*
 * Lays out a wallet balance card inside a ConstraintLayout scope supplied by the caller. It stacks
 * a title, a currency note, an optional transfer-method subtitle, the formatted balance, a
 * description with a terms link, a divider and at most one action button, each linked to the
 * bottom of the element above. Every input is a constructor value, and drawing happens in
 * invoke(). invoke() first resets the scope and creates refs, and it finishes by calling
 * onHelpersChanged if the scope's helper hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.LinkText
import io.amuse.android.presentation.compose.component.LinkTextData
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

class BalanceCardConstraintContent(
	private val scope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val transferMethod: HyperwalletTRM?,
	private val balance: Double,
	private val descriptionText: String,
	private val showWithdraw: Boolean,
	private val enabled: Boolean,
	private val canWithdraw: Boolean,
	private val buttonClick: () -> Unit,
	private val showSetupAccount: Boolean,
	private val canSetupAccount: Boolean,
	private val subtitleTwoText: String,
	private val uriHandler: UriHandler,
	private val termsOfUse: String,
) {

	@Composable
	operator fun invoke() {
		// The hash is read before reset so that the final comparison reflects only what this
		// composition added to the scope.
		val localHelpersHashCode = scope.helpersHashCode
		// Clearing the scope first keeps the previous composition's constraints out of this
		// layout.
		scope.reset()
		with(scope) {
			// All seven refs are created every time, even when subtitleTwo or withdrawButton will
			// not be drawn.
			val (title, currencyNote, subtitleTwo, amount, linkText, divider, withdrawButton) = createRefs()

			Text(
				modifier = Modifier.constrainAs(title) {
					top.linkTo(parent.top)
					start.linkTo(parent.start)
				},
				text = "Balance",
				style = amuseTypography().subtitle1.copy(
					color = MixTapeColors.surfaceInverted1
				)
			)
			Text(
				modifier = Modifier.constrainAs(currencyNote) {
					top.linkTo(title.bottom)
					start.linkTo(parent.start)
				},
				text = "All amounts in US dollars",
				style = amuseTypography().caption.copy(
					color = MixTapeColors.surfaceInverted1
				)
			)
			// The amount's top link uses this same null check, so the amount never links to a
			// subtitle that was not drawn.
			if (transferMethod != null) {
				Text(
					modifier = Modifier.constrainAs(subtitleTwo) {
						top.linkTo(currencyNote.bottom)
						start.linkTo(parent.start)
					},
					text = subtitleTwoText,
					style = amuseTypography().caption.copy(
						color = MixTapeColors.surfaceInverted1
					)
				)
			}
			val amountString = WalletUtils.formatAmount(balance)

			Text(
				modifier = Modifier.constrainAs(amount) {
					// The amount sits below the optional second subtitle when a transfer method exists
					top.linkTo(if (transferMethod != null) subtitleTwo.bottom else currencyNote.bottom)
					start.linkTo(parent.start)
				},
				text = amountString,
				style = amuseTypography().h2.copy(color = MixTapeColors.surfaceInverted1)
			)

			// The list holds the description, a single-space separator, and a clickable terms span
			// whose text, tag and annotation all come from the same string resource.
			val linkTextList = listOf(
				LinkTextData(descriptionText),
				LinkTextData(" "),
				LinkTextData(
					text = stringResource(R.string.wallet_lbl_read_terms_of_service),
					tag = stringResource(R.string.wallet_lbl_read_terms_of_service),
					annotation = stringResource(R.string.wallet_lbl_read_terms_of_service),
					onClick = {
						if (enabled) {
							// While enabled is false, the terms link stays visible but a click
							// opens nothing.
							uriHandler.openUri(termsOfUse)
						}
					}
				)
			)
			LinkText(
				modifier = Modifier.constrainAs(linkText) {
					top.linkTo(amount.bottom)
					start.linkTo(parent.start)
				},
				linkTextData = linkTextList
			)

			Divider(
				modifier = Modifier
					.constrainAs(divider) {
						// The divider only has a top link, and fillMaxWidth stretches it across
						// the card.
						top.linkTo(linkText.bottom)
					}
					.fillMaxWidth(),
			)

			// Withdraw wins over setup: if showWithdraw and enabled are both true, the setup
			// button never appears. If enabled is false, neither button appears. Both buttons use
			// the withdrawButton ref and call buttonClick.
			if (showWithdraw && enabled) {
				AmuseButton(
					modifier = Modifier.constrainAs(withdrawButton) {
						top.linkTo(divider.bottom)
						end.linkTo(parent.end)
					},
					enabled = canWithdraw,
					text = stringResource(R.string.wallet_btn_balance_withdraw).uppercase(),
					onClick = { buttonClick() }
				)
			} else {
				if (showSetupAccount && enabled) {
					AmuseButton(
						modifier = Modifier.constrainAs(withdrawButton) {
							top.linkTo(divider.bottom)
							end.linkTo(parent.end)
						},
						enabled = canSetupAccount,
						text = stringResource(R.string.wallet_btn_setup_account).uppercase(),
						onClick = { buttonClick() }
					)
				}
			}
		}
		// Helpers added during composition require the layout to be re-measured
		if (localHelpersHashCode != scope.helpersHashCode) {
			onHelpersChanged()
		}
	}
}
