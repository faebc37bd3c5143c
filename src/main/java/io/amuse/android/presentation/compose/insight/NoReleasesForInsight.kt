/*
 * Renders the insights empty state for an account with no releases. It shows a header image, a
 * gradient that fades into the surface color, a centered message and a full-width button that
 * calls navigateToNewReleaseClick. Two account flags are read from the redux store on first
 * composition and kept current by store subscriptions. Their OR picks the button icon.
 */
package io.amuse.android.presentation.compose.insight

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.appTypography
import org.reduxkotlin.compose.rememberStore

@Composable
fun NoReleasesForInsight(navigateToNewReleaseClick: () -> Unit = {}) {
    val store = rememberStore<AppState>()
    // True only when the account is free-tier restricted and a current subscription exists whose
    // isUpgraded() is false. A null subscription makes the comparison null == false, which is
    // false, so restricted=true with no subscription yields false.
    val isFreeRestrictedState = remember {
        mutableStateOf(store.state.let {
            it.accountState.isFreeTierRestricted && it.subscriptionState.currentSubscription?.isUpgraded() == false
        })
    }
    // The key is the remembered state object, which survives recomposition, so the subscription is
    // made once and unregistered when the composable leaves. The listener repeats the initial
    // expression because the store callback only signals a change and carries no value.
    DisposableEffect(key1 = isFreeRestrictedState) {
        val unregister = store.subscribe {
            isFreeRestrictedState.value = store.state.let { state ->
                state.accountState.isFreeTierRestricted && state.subscriptionState.currentSubscription?.isUpgraded() == false
            }
        }
        onDispose { unregister() }
    }

    // Same read-then-subscribe pattern as above, for the frozen flag.
    val isFrozenState = remember { mutableStateOf(store.state.accountState.isFrozen) }
    DisposableEffect(key1 = isFrozenState) {
        val unregister = store.subscribe {
            isFrozenState.value = store.state.accountState.isFrozen
        }
        onDispose {
            unregister()
        }
    }

    // derivedStateOf recomputes only when one of the two states changes. The button is locked if
    // either flag is true, for example restricted=false and frozen=true gives true.
    val isButtonLocked by remember {
        derivedStateOf { isFreeRestrictedState.value || isFrozenState.value }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.amuse_insights_no_tracks),
            contentDescription = stringResource(id = R.string.amuse_app_insights_no_tracks_added_yet),
            modifier = Modifier.height(350.dp),
            contentScale = ContentScale.FillHeight
        )
    }
    // startY and endY are raw pixels, not dp. The layer is transparent above 500px, blends to the
    // surface color by 1000px, and Clamp keeps it solid surface below that, so only the top of the
    // image stays visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        colorResource(id = R.color.surface)
                    ),
                    startY = 500.toFloat(),
                    endY = 1000.toFloat(),
                    tileMode = TileMode.Clamp
                )
            )
    )
    // The horizontal padding adds to the 16dp margins set on each child link.
    ConstraintLayout(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        val (centerText, button) = createRefs()
        Text(
            stringResource(R.string.amuse_app_insights_create_a_release_to_see_insights),
            modifier = Modifier.constrainAs(centerText) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // The 320dp top margin puts the text over the lower part of the 350dp-tall image.
                top.linkTo(parent.top, 320.dp)
            },
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            lineHeight = 40.sp,
            maxLines = 3,
            style = appTypography().h4,
        )
        Button(
            onClick = {
                navigateToNewReleaseClick()
            },
            modifier = Modifier
                .constrainAs(button) {
                    // With both top and bottom linked, the button is positioned between 88dp under
                    // the text and 16dp above the parent bottom.
                    top.linkTo(centerText.bottom, 88.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                }
                .fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(
                    id = if (isButtonLocked.not()) {
                        R.drawable.ic_add_black_24dp
                    } else {
                        R.drawable.ic_badge_lock_black
                    }
                ),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp)
            )
            Text(
                text = stringResource(R.string.new_release),
                modifier = Modifier.padding(8.dp),
                color = colorResource(id = R.color.primaryVariant),
                textAlign = TextAlign.Center,
                style = appTypography().subtitle1
            )
        }
    }
}
