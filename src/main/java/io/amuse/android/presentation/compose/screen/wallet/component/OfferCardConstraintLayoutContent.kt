/*
 * Renders the contents of an offer card inside a given ConstraintLayoutScope: a bold title, a
 * caption body, the formatted amount, a "more" label and a right arrow. Calling an instance resets
 * the scope and creates five references. It then places each child with a constraint object built
 * from its neighbours' references, and compares the scope's helper hash with the value it had
 * before the reset. When the two differ, onHelpersChanged runs so the caller can react. The
 * file-level suppression lets the code read helpersHashCode, which the compiler would otherwise
 * reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope

import io.amuse.android.R
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

/**
 * Title, body and amount are fixed at construction, so every call to invoke on one instance shows
 * the same values.
 */
class OfferCardConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val bodyText: String,
    private val amount: Double
) {
    @Composable
    operator fun invoke() {
        // The hash is saved before reset so the check at the end can tell whether this pass
        // changed the scope's helper state.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {

            // All five refs exist before any child is placed, so a constraint can name a ref whose
            // view comes later, as the amount does with moreTextRef.
            val (
                titleTextRef,
                bodyTextRef,
                amountTextRef,
                moreTextRef,
                arrowRef
            ) = createRefs()

            Text(
                text = title,
                modifier = Modifier.constrainAs(ref = titleTextRef, constrainBlock = OfferCardTitleConstraint()),
                style = amuseTypography().subtitle1.copy(color = MixTapeColors.onPrimary, fontWeight = FontWeight.Bold)
            )

            // Keying remember on the ref reuses the same constraint object across recompositions
            // while that ref stays equal.
            Text(
                text = bodyText,
                modifier = Modifier.constrainAs(
                    ref = bodyTextRef,
                    constrainBlock = remember(titleTextRef) { OfferCardBodyConstraint(titleTextRef) }
                ),
                style = amuseTypography().caption.copy(color = MixTapeColors.onPrimary)
            )

            // One line with an ellipsis keeps a long formatted amount from wrapping into the row
            // below.
            Text(
                text = WalletUtils.formatAmount(amount),
                modifier = Modifier.constrainAs(
                    ref = amountTextRef,
                    constrainBlock = remember(bodyTextRef, moreTextRef) {
                        OfferCardAmountConstraint(
                            bodyTextRef = bodyTextRef,
                            moreTextRef = moreTextRef
                        )
                    }
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = amuseTypography().h3.copy(color = MixTapeColors.onPrimary, fontWeight = FontWeight.Light),
            )

            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    ref = arrowRef, constrainBlock =
                    remember(amountTextRef) { OfferCardArrowConstraint(amountTextRef) }
                ),
                tint = MixTapeColors.onPrimary
            )

            Text(
                text = stringResource(id = R.string.wallet_quick_pay_lbl_more),
                modifier = Modifier.constrainAs(
                    ref = moreTextRef,
                    constrainBlock = remember(arrowRef) {
                        OfferCardMoreConstraint(
                            arrowRef = arrowRef
                        )
                    }
                ),
                style = amuseTypography().caption.copy(color = MixTapeColors.onPrimary)
            )
        }

        // The callback runs only when the hash changed; an unchanged hash leaves the caller
        // untouched.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
