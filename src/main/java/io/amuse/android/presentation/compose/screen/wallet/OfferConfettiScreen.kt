/*
 * Shows a full-screen looping confetti animation with a centred message that includes the amount,
 * plus an OK button along the bottom. The system back gesture and the OK button both dispatch the
 * same navigation action back to "wallet" through the Redux dispatcher. Apart from the loaded
 * animation composition, the screen keeps no state of its own.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun OfferConfettiScreen(amount: Float) {
    val dispatcher = rememberDispatcher()
    // The composition is null while the raw resource loads, so the animation shows up only once
    // loading finishes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.confetti_animation)
    )


    // With enabled set to true, back always goes to the wallet route instead of the default back
    // behaviour.
    BackHandler(true) {
        dispatcher(NavigationAction.BackTo("wallet"))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MixTapeColors.onSurfaceMuted3)
    ) {
        val (animation, message, okButton) = createRefs()

        // Setting iterations to 999 repeats the animation that many times rather than
        // indefinitely.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.constrainAs(animation) {
                width = Dimension.matchParent
                height = Dimension.matchParent
            },
            iterations = 999
        )

        // The amount is formatted to two decimals with the default locale, so 12.5 becomes
        // "12.50", or "12,50" under a comma-decimal locale.
        Text(
            text = stringResource(
                R.string.wallet_confetti_lbl_hooray,
                String.format("%.2f", amount)
            ),
            style = amuseTypography().h4.copy(color = MixTapeColors.onSurfaceDefault),
            modifier = Modifier.constrainAs(message) {
                // Linking all four sides to the parent centres the message over the animation.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )


        AmuseButton(
            text = stringResource(R.string.core_btn_ok),
            onClick = {
                dispatcher(NavigationAction.BackTo("wallet"))
            },
            modifier = Modifier.constrainAs(okButton) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
                // The width fills the space between the 16dp start and end margins.
                width = Dimension.fillToConstraints
            },
        )
    }
}
