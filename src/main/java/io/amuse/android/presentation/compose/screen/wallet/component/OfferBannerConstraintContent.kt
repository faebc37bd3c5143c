/*
 * Draws an offer banner inside a caller-supplied ConstraintLayoutScope: a bold title, a body line,
 * a one-line formatted amount, an arrow icon and a localized "more" label. Each child is placed by
 * a constraint block built from the refs of its neighbours. The scope's helper hash is read before
 * and after the children are declared, and the callback fires when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.compose.theme.m3Typography

/**
 * As a composable function type, an instance is invoked like any composable lambda, and it lays
 * out into whatever scope it was given.
 */
class OfferBannerConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val bodyText: String,
    private val amount: Double
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read before reset, so that the value after all children have registered their
        // constraints can be compared with it.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // All five refs exist from this point, so the amount can refer to more before the
            // "more" Text is emitted. The local title and amount shadow the class properties,
            // which is why those are reached through this@OfferBannerConstraintContent.
            val (title, body, amount, more, shape) = createRefs()
            Text(
                text = this@OfferBannerConstraintContent.title,
                style = m3Typography().titleMedium.copy(
                    color = colorResource(id = R.color.md_theme_onPrimary),
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.constrainAs(title, titleConstraints)
            )

            Text(
                text = bodyText,
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onPrimary)
                ),
                modifier = Modifier.constrainAs(body, remember(title) { bodyBelowTitle(title) }),
            )

            Text(
                text = WalletUtils.formatAmount(
                    this@OfferBannerConstraintContent.amount,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = m3Typography().displaySmall.copy(
                    color = colorResource(id = R.color.md_theme_onPrimary),
                    fontWeight = FontWeight.Light
                ),
                modifier = Modifier.constrainAs(amount, remember(body, more) { amountConstraints(body, more) })
            )

            Icon(
                Icons.Filled.KeyboardArrowRight, null,
                modifier = Modifier.constrainAs(shape, remember(amount) { iconConstraints(amount) }),
                tint = MixTapeColors.onPrimary
            )

            Text(
                text = stringResource(id = R.string.wallet_quick_pay_lbl_more),
                style = m3Typography().bodySmall.copy(
                    color = colorResource(id = R.color.md_theme_onPrimary)
                ),
                modifier = Modifier.constrainAs(more, remember(shape) { moreConstraints(shape) })
            )
        }
        // Helper constraints changed during this pass, so the layout has to be told to re-measure.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
