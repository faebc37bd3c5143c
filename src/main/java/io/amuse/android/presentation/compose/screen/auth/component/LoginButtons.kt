/*
 * Holds the sign-in buttons and the divider between them, each built as a Row or Button with a
 * fixed look. The Google button launches a result launcher that the caller owns. The Facebook
 * button runs whatever onClick it is given. Both buttons have 6 dp rounded corners, a logo image
 * and an upper-cased label in a fixed color.
 */
package io.amuse.android.presentation.compose.screen.auth.component

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

/**
 * Sign-in button that launches the Google account picker through launcher with the current
 * Context; the caller handles the result.
 */
@Composable
fun GoogleLoginButton(
    modifier: Modifier = Modifier,
    launcher: ManagedActivityResultLauncher<Context, *>,
) {
    // The context is read during composition, because LocalContext can't be read inside the
    // onClick lambda, which is not composable.
    val context = LocalContext.current
    Button(
        onClick = { launcher.launch(context) },
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Black),
    ) {
        // The logo has no content description; the label beside it carries the text that screen
        // readers announce.
        Image(painterResource(R.drawable.google_logo), null)
        // Kotlin's uppercase() uses invariant rules rather than the device locale. The string
        // resource can therefore stay in normal case.
        Text(
            text = stringResource(R.string.amuse_app_auth_sign_in_with_google).uppercase(),
            modifier = Modifier.padding(6.dp),
            color = Color.Black,
        )
    }
}

/**
 * Facebook sign-in button; onClick decides what a tap does.
 */
@Composable
fun FacebookLoginButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The blue background and white content are fixed here, not taken from a theme.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF1877F2), contentColor = Color.White),
    ) {
        // As with the Google button, the logo is decorative and only the label is announced.
        Image(painterResource(R.drawable.facebook_logo), null)
        // The label is upper-cased in code with locale-invariant rules.
        Text(
            text = stringResource(R.string.amuse_app_auth_sign_in_with_facebook).uppercase(),
            modifier = Modifier.padding(6.dp),
            color = Color.White,
        )
    }
}

/**
 * A short line, "or", and another short line, between two ways of signing in.
 */
@Composable
fun OrDivider(modifier: Modifier = Modifier) {
    // Center arrangement keeps the two lines and the word grouped in the middle of whatever width
    // modifier gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each side line has a fixed 48 dp width, so the divider's total width does not depend on
        // the row's width.
        Divider(modifier = Modifier.width(48.dp), color = MixTapeColors.onSurfaceMuted2)
        Text(
            text = stringResource(R.string.amuse_app_auth_or),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MixTapeColors.onSurfaceMuted2,
            style = appTypography().body2,
        )
        // Matches the left line in width and color, so the word sits centered between the two.
        Divider(modifier = Modifier.width(48.dp), color = MixTapeColors.onSurfaceMuted2)
    }
}
