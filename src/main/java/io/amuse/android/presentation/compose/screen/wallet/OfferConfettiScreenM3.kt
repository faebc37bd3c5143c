/*
 * Shows a full-screen celebration. A looping confetti animation fills the screen, a centred
 * headline shows the wallet balance plus the total offer amount, and an OK button is pinned to the
 * bottom. The system back gesture and the OK button dispatch the same navigation action to the
 * "wallet" path, so both leave the screen the same way.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.theme.m3Typography

import kotlin.math.abs

import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun OfferConfettiScreenM3() {
    val dispatch = rememberDispatcher()
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.confetti_animation)
    )

    // Both amounts come from the wallet slice of the Redux AppState through derivedSelectState.
    val balance by derivedSelectState<AppState, Double> { walletState.balance }
    val totalOfferAmount by derivedSelectState<AppState, Double> { walletState.totalOfferAmount }
    val sumOfferAndBalance =
        (abs(balance + totalOfferAmount)).toDouble()

    // Takes over system back on this screen and dispatches the same BackTo action as the OK
    // button.
    BackHandler(enabled = true) {
        dispatch(NavigationAction.BackTo(path = "wallet"))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MixTapeColors.onSurfaceMuted3)
    ) {
        val (lottie, welcomeText, ctaButton) = createRefs()
        // Plays 999 times rather than forever. It draws nothing until rememberLottieComposition
        // has loaded the raw resource.
        LottieAnimation(
            composition = composition,
            iterations = 999,
            modifier = Modifier.constrainAs(lottie) {
                width = Dimension.matchParent
                height = Dimension.matchParent
            },
        )
        // Formats the sum to two decimals before passing it into the string resource, so 12.345
        // becomes "12.35". It uses the default locale, so the decimal separator may be a comma.
        Text(
            text = stringResource(
                R.string.wallet_confetti_lbl_hooray,
                "%.2f".format(sumOfferAndBalance)
            ),
            modifier = Modifier.constrainAs(welcomeText) {
                // Linking all four sides centres the text over the animation.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            style = m3Typography().headlineMedium.copy(color = colorResource(R.color.md_theme_onSurface))
        )

        AmuseButtonM3(
            text = stringResource(id = R.string.core_btn_ok),
            modifier = Modifier.constrainAs(ctaButton) {
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                // With 16dp start and end margins, the button spans the screen width minus 32dp.
                width = Dimension.fillToConstraints
            },
            onClick = { dispatch(NavigationAction.BackTo(path = "wallet")) },

        )
    }
}
