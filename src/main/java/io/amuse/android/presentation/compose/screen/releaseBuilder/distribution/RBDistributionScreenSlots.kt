/*
 * Keeps two composable lambdas as shared instances: a 24dp lock badge and the distribution screen
 * content. Callers can pass them as slots and reuse the same lambda objects instead of creating
 * new ones on each recomposition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

@Suppress("ktlint:standard:function-naming")
internal object RBDistributionScreenSlots {
    /**
     * The fixed 24.dp size keeps the badge the same size whatever the drawable's intrinsic
     * dimensions are.
     */
    val lockBadgeIcon =
        composableLambdaInstance(
            -1397868857,
            false,
            @Composable {
                Image(
                    painter = painterResource(R.drawable.ic_badge_lock),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                )
            },
        )

    val distributionContent =
        composableLambdaInstance(
            411539776,
            false,
            @Composable {
                // This slot adds no layout of its own and delegates all content to
                // DistributionScreenComponent.
                DistributionScreenComponent()
            },
        )
}
