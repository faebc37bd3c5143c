/*
 * Shows a full-screen upgrade explanation with three headed text sections, stacked from the top
 * over a background that fades from transparent to the surface color. A full-width button is
 * pinned to the bottom of the screen. Pressing it starts PaywallActivity for the PRO_TAB feature
 * through the launcher the caller passes in, so any result goes back to whoever registered that
 * launcher. The composable keeps no state of its own and reads only the Context and string
 * resources on each composition.
 */
package io.amuse.android.presentation.screens.paywall

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.amuse.android.R
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity

/**
 * upsellResult must already be registered with an activity-result contract by the caller. This
 * function only passes it to PaywallActivity.startForResult and never reads the result itself.
 */
@Composable
fun PaywallUpgradeDescription(
    upsellResult: ActivityResultLauncher<Intent>,
) {
    // Read here because LocalContext can only be accessed during composition, while the onClick
    // lambda that uses it runs later, outside composition.
    val context: Context = LocalContext.current
    AmuseTheme {
        // A Box lets the Column and the Button overlap. The Column fills the area from the top and
        // the Button is aligned to the bottom, so long text runs under the button instead of
        // pushing it off screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            colorResource(id = R.color.surface)
                        ),
                        startY = 500f,
                        endY = 1000f,
                        tileMode = TileMode.Clamp
                    )
                )
                .padding(40.dp)
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // TextAlign.Center centers lines only within the Text's own width. A one-line
                // heading wraps its content, so it still sits at the Column's start edge.
                Text(
                    text = stringResource(id = R.string.upgrade_to_release),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    style = appTypography().h5
                )

                // Headings are separated from their body by 12 dp, and sections are separated from
                // each other by 24 dp.
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(id = R.string.start_tier_not_available_in_region_description),
                    textAlign = TextAlign.Left,
                    style = appTypography().body1
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.existing_releases),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    style = appTypography().h5
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(id = R.string.existing_releases_will_still_be_available_description),
                    textAlign = TextAlign.Left,
                    style = appTypography().body1
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "Royalties",
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 40.sp,
                    style = appTypography().h5
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(id = R.string.your_current_royalties_uneffected_description),
                    textAlign = TextAlign.Left,
                    style = appTypography().body1
                )

            }

            // Declared after the Column, so it is drawn on top wherever the two overlap.
            Button(
                onClick = {
                    PaywallActivity.startForResult(context, Feature.PRO_TAB, upsellResult)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                Text(
                    fontWeight = FontWeight.Bold,
                    text = "Continue",
                )
            }
        }
    }
}
