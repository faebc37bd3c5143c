/*
 * Shows one line of text, made of the lifetime earnings label followed by the caller's amount
 * string, centred in a ConstraintLayout and covered by a shimmer while loading.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography

@Composable
fun LifetimeEarningsM3(modifier: Modifier = Modifier, amount: String, isLoading: Boolean = false) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // The single reference exists only so the text can be constrained; linking all four edges
        // to the parent centres it both ways.
        val balance = createRef()

        Text(
            modifier =
                Modifier
                    .constrainAs(balance) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .shimmerM3(
                        isLoading = isLoading,
                        shape = RectangleShape,
                    ),
            text = "${stringResource(R.string.amuse_app_wallet_lifetime_earnings_x)} $amount",
            style = m3Typography().bodyMedium.copy(color = colorResource(R.color.md_theme_onSurfaceVariant)),
        )
    }
}
