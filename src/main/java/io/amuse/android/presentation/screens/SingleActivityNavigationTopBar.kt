/*
 * Draws the single-activity top area: an animated offline banner stacked above an app bar. The
 * bar's title, back icon and actions all come from shared mutable states that destination screens
 * write. These states are read during composition, so a change to any of them redraws the bar. The
 * back icon prefers a destination's override, and the actions fill the bar's trailing slot.
 */
package io.amuse.android.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.extension.ConnectionState
import org.reduxkotlin.Dispatcher

internal class SingleActivityNavigationTopBar(
    private val title: MutableState<String>,
    private val showNavigationBack: MutableState<Boolean>,
    private val networkConnectivity: State<ConnectionState>,
    private val dispatcher: Dispatcher,
    private val backOverride: MutableState<(() -> Unit)?>,
    private val navHost: NavHostController,
    private val actions: MutableState<(@Composable RowScope.() -> Unit)?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner animates in and out when the state returned by
            // SingleActivity.navigationConnectionState becomes Unavailable or stops being
            // Unavailable.
            AnimatedVisibility(
                visible = SingleActivity.navigationConnectionState(networkConnectivity) == ConnectionState.Unavailable,
                content = { OfflineBannerContent() },
            )
            // While the title is empty the whole app bar is skipped, so the back icon and actions
            // are not drawn either; only the banner can show.
            if (title.value.isNotEmpty()) {
                TopAppBar(
                    title = {
                        TopBarTitleContent(title)
                    },
                    navigationIcon = if (showNavigationBack.value) {
                        { NavigationBackIconContent(dispatcher, backOverride) }
                    } else {
                        // Passing null rather than an empty lambda leaves no slot reserved for a
                        // navigation icon.
                        null
                    },
                    actions = { TopBarActionsContent(navHost, actions) },
                    backgroundColor = colorResource(id = R.color.amuse_black_dark),
                )
            }
        }
    }
}

@Composable
internal fun OfflineBannerContent() {
    // Full width, so the dark background spans the bar area behind the centred white text.
    Text(
        text = stringResource(R.string.no_internet_connection),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.amuse_black_dark)),
        color = Color.White,
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun TopBarTitleContent(title: MutableState<String>) {
    // Keeps a long title on a single line within the bar.
    Text(text = title.value, maxLines = 1)
}

/**
 * The back icon runs the destination's back override when one is set, else dispatches a back
 * navigation.
 */
@Composable
internal fun NavigationBackIconContent(
    dispatcher: Dispatcher,
    backOverride: MutableState<(() -> Unit)?>,
) {
    // The elvis fallback fires only when no override is set. Invoking an override returns Unit,
    // which is never null.
    IconButton(onClick = { backOverride.value?.invoke() ?: dispatcher(NavigationAction.Back) }) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
internal fun RowScope.TopBarActionsContent(
    navHost: NavHostController,
    actions: MutableState<(@Composable RowScope.() -> Unit)?>,
) {
    // When no destination has set actions the state is null and the slot stays empty.
    actions.value?.invoke(this)
}

