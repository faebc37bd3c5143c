/*
 * Renders a white, rounded sign-up button with the Google logo and an uppercased label; tapping it
 * hands the current Android context to the caller's activity-result launcher, which starts the
 * sign-in flow and returns its result to the caller.
 */
package io.amuse.android.presentation.compose.screen.signup.component

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

@Composable
fun GoogleSignupButton(
    modifier: Modifier,
    startForResult: ManagedActivityResultLauncher<Context, *>
) {
    // The context is read during composition so the click lambda captures it, because the launcher
    // takes a Context as its launch input.
    val context = LocalContext.current
    val shape = RoundedCornerShape(6.dp)
    Button(
        onClick = {
            startForResult.launch(context)
        },
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = Color.White
        ),
    ) {
        Image(painterResource(R.drawable.google_logo), "")
        // Kotlin's uppercase() uses invariant locale rules, so casing does not change with the
        // device language.
        val btnText =
            stringResource(R.string.amuse_app_signup_signup_with_google).uppercase()
        // The explicit black text color is what keeps the label readable, since the button's
        // content color is also white.
        Text(text = btnText, modifier = Modifier.padding(6.dp), color = Color.Black)
    }
}
