/*
 * Holds reusable composable slot lambdas for an insights screen: three swipe-refresh indicators,
 * plus the label and filter icon of a floating action button. Each value is built once at object
 * level by composableLambdaInstance and cast to its composable function type. Callers therefore
 * pass the same lambda instance on every recomposition rather than creating a new one each time.
 * The indicator slots take the SwipeRefreshState and Dp supplied by the swipe-refresh container
 * and forward both unchanged.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import io.amuse.android.R

/**
 * The casts from composableLambdaInstance's result to the composable function types are unchecked,
 * and this suppression silences the warnings they raise.
 */
@Suppress("UNCHECKED_CAST")
object InsightScreenSlots {
    /**
     * The refresh indicator is drawn with a white background. secondRefreshIndicator and
     * thirdRefreshIndicator repeat it, so each of the three swipe-refresh call sites gets its own
     * instance.
     */
    internal val firstRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
        composableLambdaInstance(655878914, false, @Composable {
                // y fills the Dp parameter of Accompanist's indicator slot, the refresh trigger
                // distance, and is handed straight to SwipeRefreshIndicator.
                refreshState: SwipeRefreshState, y: Dp ->
            SwipeRefreshIndicator(refreshState, y, backgroundColor = Color.White)
        }) as @Composable (SwipeRefreshState, Dp) -> Unit

    internal val secondRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
        composableLambdaInstance(-151108117, false, @Composable {
                refreshState: SwipeRefreshState, y: Dp ->
            SwipeRefreshIndicator(refreshState, y, backgroundColor = Color.White)
        }) as @Composable (SwipeRefreshState, Dp) -> Unit

    internal val thirdRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
        composableLambdaInstance(1560170250, false, @Composable {
                refreshState: SwipeRefreshState, y: Dp ->
            SwipeRefreshIndicator(refreshState, y, backgroundColor = Color.White)
        }) as @Composable (SwipeRefreshState, Dp) -> Unit

    internal val fabLabel: @Composable () -> Unit =
        composableLambdaInstance(758990664, false, @Composable {
            // Text and colour are resolved from resources during composition, so they follow the
            // current locale and configuration.
            Text(
                text = stringResource(R.string.amuse_app_insights_fab_text),
                color = colorResource(
                    R.color.black
                )
            )
        }) as @Composable () -> Unit

    internal val fabFilterIcon: @Composable () -> Unit =
        composableLambdaInstance(-1476054135, false, @Composable {
            // The content description comes from resources so accessibility services can announce
            // the button, and the tint matches the label's black.
            Icon(
                Icons.Filled.FilterList,
                contentDescription = stringResource(R.string.amuse_app_insights_fab_description),
                tint = colorResource(R.color.black)
            )
        }) as @Composable () -> Unit
}
