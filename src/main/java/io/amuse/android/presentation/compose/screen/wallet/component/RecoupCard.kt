/*
 * Renders a card with a fast-forward offer's recoup progress: a title, a description with the
 * recouped and total amounts, a progress bar with a percentage label, and a terms-of-use link. A
 * ConstraintLayout lays the children out as a vertical chain. Each constraint class positions its
 * child relative to the ref placed before it. The link is clickable text whose annotation carries
 * the URI, and TermsOfUseClickListener opens it only when enabled is true.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.AmuseMath

/**
 * termsOfUse defaults to the same string resource used for the link label, so that one string is
 * both the visible text and the opened URI unless a caller passes another.
 */
@Composable
fun RecoupCard(
    modifier: Modifier = Modifier,
    offer: WalletFastForwardActiveOffer? = null,
    enabled: Boolean = false,
    termsOfUse: String = stringResource(id = R.string.link_legal_terms_of_use),
    isLoading: Boolean = true,
) {
    val uriHandler = LocalUriHandler.current
    // With a null offer, both amounts are formatted from 0.0, so the description still renders
    // with zero values.
    val recoupAmount = WalletUtils.formatAmount(offer?.recoupAmount ?: 0.0)
    val totalAmount = WalletUtils.formatAmount(offer?.total ?: 0.0)
    val descriptionString =
        stringResource(
            id = R.string.wallet_lbl_recoup_subtitle,
            recoupAmount,
            totalAmount,
        )
    // Maps the recoup percentage (0..100) onto the progress indicator range.
    val progressBarValue =
        offer?.let {
            AmuseMath.ratioConvert(
                it.recoupPercentage,
                IntRange(0, 100),
                IntRange(0, 1),
            )
        } ?: 0F
    // With a null offer this reads "0%". Otherwise
    // the percentage is truncated, so 42.9 shows as "42%".
    val progressBarText = "${offer?.recoupPercentage?.toInt() ?: 0}%"
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MixTapeColors.onSurfaceMuted3,
    ) {
        ConstraintLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
        ) {
            val (titleRef, descriptionRef, progressbarRef, progressbarTextRef, termsOfUseRef) = createRefs()
            Text(
                text = stringResource(id = R.string.wallet_lbl_recoup_title),
                modifier = Modifier.constrainAs(titleRef, TitleConstraint),
            )
            Text(
                text = descriptionString,
                modifier = Modifier.constrainAs(descriptionRef, DescriptionConstraint(titleRef)),
            )
            Box(
                modifier = Modifier.constrainAs(progressbarRef, ProgressBarContainerConstraint(descriptionRef)),
            ) {
                ProgressBarContent(progressBarValue)
            }
            // While loading, the Text stays in the layout with empty content, so the terms link
            // constrained below it keeps its anchor.
            Text(
                text = if (isLoading) "" else progressBarText,
                modifier = Modifier.constrainAs(progressbarTextRef, ProgressBarConstraint(progressbarRef)),
            )
            val termsOfUseLabel = stringResource(id = R.string.link_legal_terms_of_use)
            val termsOfUseText =
                buildAnnotatedString {
                    // The annotation stores the URI under the termsOfUse tag and covers exactly
                    // the appended label, so only taps that land on the label find it in onClick.
                    pushStringAnnotation(tag = "termsOfUse", annotation = termsOfUse)
                    append(termsOfUseLabel)
                    pop()
                }
            // A tap at an offset with no annotation gives null from firstOrNull and is ignored. A
            // match is passed to the listener, which does not read the range.
            val termsOfUseClickListener = TermsOfUseClickListener(enabled, uriHandler, termsOfUse)
            ClickableText(
                text = termsOfUseText,
                modifier = Modifier.constrainAs(termsOfUseRef, TermsOfUseConstraint(progressbarTextRef)),
                onClick = { offset ->
                    termsOfUseText
                        .getStringAnnotations(tag = "termsOfUse", start = offset, end = offset)
                        .firstOrNull()
                        ?.let(termsOfUseClickListener)
                },
            )
        }
    }
}
