/*
 * Shows the last step of account deletion: a header image, a title, body text, a switch and a
 * delete button, placed with ConstraintLayout. The switch never changes its own value. It
 * dispatches ConfirmAccountDeletion to the Redux store, and a store subscription copies
 * accountState.confirmDeletion into a Compose state. That state sets both the switch position and
 * whether the button is enabled. So deletion can only be requested once the store holds a true
 * confirmation flag.
 */
package io.amuse.android.presentation.compose.screen.account.delete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appFontFamily
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import java.util.Locale
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun AccountDeleteConfirmScreen() {
    val dispatcher = rememberDispatcher()
    val context = LocalContext.current
    val store = rememberStore<AppState>()
    // remember reads the store only once, on first composition; every later change reaches this
    // state only through the subscription below.
    val state = remember { mutableStateOf(store.state.accountState.confirmDeletion) }
    // Keep the local state in sync with the store while on screen
    DisposableEffect(state) {
        // The listener runs after every dispatched action, not only confirmation ones, so it
        // re-reads the flag each time rather than trusting an action payload.
        val unsubscribe = store.subscribe {
            state.value = store.state.accountState.confirmDeletion
        }
        // Removing the listener when the screen leaves composition stops the store from writing
        // into a state that is no longer shown.
        onDispose { unsubscribe() }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MixTapeColors.surface4)
    ) {
        // Each of the five references is attached to exactly one child through constrainAs below.
        val (picture, title, body, confirm, button) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.delete_account_header),
            contentDescription = "image",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.constrainAs(picture) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.matchParent
            }
        )

        Text(
            text = stringResource(R.string.amuse_app_account_delete_confirm_title_text),
            style = TextStyle(
                color = MixTapeColors.onSurfaceDefault,
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Normal,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp
            ),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(picture.bottom, margin = 24.dp)
                start.linkTo(parent.start, margin = 24.dp)
            }
        )

        Text(
            text = stringResource(R.string.amuse_app_account_delete_confirm_body_text),
            style = TextStyle(
                color = MixTapeColors.onSurfaceMuted1,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Normal,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp
            ),
            modifier = Modifier.constrainAs(body) {
                top.linkTo(title.bottom, margin = 24.dp)
                start.linkTo(parent.start, margin = 24.dp)
                // Body and switch link to each other's edges, which chains them side by side on
                // one row under the title.
                end.linkTo(confirm.start)
                // Widths are fractions of the parent, so body and switch split the row 65 to 35;
                // on a 400dp-wide screen that is 260dp and 140dp.
                width = Dimension.percent(0.65f)
            }
        )

        // Because checked comes from the store, a tap only moves the switch after the reducer
        // updates confirmDeletion.
        Switch(
            checked = state.value,
            onCheckedChange = { dispatcher(AccountAction.ConfirmAccountDeletion(it)) },
            colors = SwitchDefaults.colors(
                uncheckedThumbColor = MixTapeColors.onSurfaceDefault,
            ),
            modifier = Modifier.constrainAs(confirm) {
                top.linkTo(title.bottom, margin = 24.dp)
                start.linkTo(body.end)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.percent(0.35f)
            }
        )

        AmuseTextButton(
            enabled = state.value,
            onClick = { dispatcher(AccountAction.DeleteUser.RequestDeleteUser(context)) },
            text = stringResource(R.string.amuse_app_account_confirm_button_text)
                .uppercase(Locale.ROOT),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.round_chevron_right_24),
                    contentDescription = null,
                    tint = MixTapeColors.error2
                )
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MixTapeColors.error2),
            modifier = Modifier.constrainAs(button) {
                // The button is pinned to the bottom-right corner of the parent, not to the text
                // above it, so long body text does not push it down.
                bottom.linkTo(parent.bottom, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
            }
        )
    }
}
