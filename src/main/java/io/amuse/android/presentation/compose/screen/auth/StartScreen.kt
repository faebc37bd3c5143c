/*
 * Draws the welcome screen for signed-out users: a full-screen background, the logo near the top,
 * register and sign-in buttons near the bottom, and a small legal line. The background depends on
 * the invitation passed in. With none, it shows a plain intro image. Otherwise it shows an invite
 * image with a title, which names the artist for royalty invites and uses a team wording in every
 * other case. Both buttons dispatch a NavigationAction.Navigate through the Redux dispatcher taken
 * from composition. The blocks are emitted one after another into the caller's layout, so how they
 * combine depends on that parent.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.amuse.android.R
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import org.reduxkotlin.compose.rememberDispatcher

/**
 * The default is a sample royalty invitation, so a caller that passes no argument gets the invite
 * branch titled "testArtist" followed by the title string; only an explicit null reaches the plain
 * image.
 */
@Composable
fun StartScreen(
    data: InvitationData? = InvitationData(
        token = "testToken",
        artistName = "testArtist",
        type = InvitesDeeplinkType.ROYALTY
    )
) {

    // Obtained once per composition and shared by both button handlers below.
    val dispatcher = rememberDispatcher()

    when (data) {
        // No invitation: the plain intro image is cropped to fill the whole area, with no title
        // text.
        null -> {
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(id = R.drawable.signup_intro_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        else -> {
            // Example: type ROYALTY with artistName "testArtist" gives "testArtist " plus the
            // title string. ROYALTY with a null or empty name, or any other type, falls back to
            // the team title.
            val title =
                if (data.type == InvitesDeeplinkType.ROYALTY && data.artistName.isNullOrEmpty().not())
                    data.artistName + " " + stringResource(id = R.string.invites_sign_up_start_lbl_title)
                else
                    stringResource(id = R.string.invites_sign_up_start_lbl_team_title)

            // Paints the theme background first, so areas the image leaves uncovered still get the
            // theme colour.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxSize()
            ) {

                val image = R.drawable.signup_intro_image_invites

                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    painter = painterResource(id = image),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                // Declared after the image, so in the Box it draws on top of it, vertically
                // centred and inset 30dp from the start edge.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 30.dp),
                    text = title,
                    style = appTypography().h4
                )
            }
        }
    }

    // Places the logo 80dp below the top, horizontally centred, independent of which background
    // branch ran.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .padding(15.dp),
            painter = painterResource(id = R.drawable.amuse_logo),
            contentDescription = null
        )
    }

    // Arrangement.Bottom inside a full-size column pushes the two buttons to the bottom, inset
    // 30dp from every edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            text = stringResource(id = R.string.login_intro_btn_register),
        ) {
            // The route string is carried as-is in the action. Whatever handles NavigationAction
            // performs the actual navigation.
            dispatcher(NavigationAction.Navigate("sign_up_new_user"))
        }
        Spacer(modifier = Modifier.height(20.dp))

        // A pill-shaped secondary action: transparent fill, 1dp primary-coloured border, and zero
        // content padding so the label sits centred within the 60dp height.
        OutlinedButton(
            onClick = {
                dispatcher(NavigationAction.Navigate("sign_in"))
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = CircleShape,
            border = BorderStroke(1.dp, colorResource(id = R.color.primary)),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = {
                Text(
                    text = stringResource(id = R.string.login_intro_btn_sign_in),
                    style = appTypography().button.copy(
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        )
    }

    // Uses only 5dp padding against the buttons' 30dp, so when both fill the same area the legal
    // text lands in the strip beneath the buttons.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit 8sp fontSize takes precedence over the caption style's own size.
        Text(
            text = stringResource(id = R.string.login_intro_page_4lbl_legal),
            fontSize = 8.sp,
            style = appTypography().caption
        )
    }
}
