/*
 * Row content for the email sign-in button. While loginLoading is true it shows only a progress
 * spinner; otherwise it shows an email icon followed by an upper-cased label. As a RowScope
 * extension, its pieces are laid out side by side by the Row or Button that calls it.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.amuseColors

@Composable
internal fun RowScope.LoginButtonContent(loginLoading: State<Boolean>) {
    // Reading .value here subscribes this composable to the state, so toggling it swaps the
    // spinner and the label on recomposition.
    when (loginLoading.value) {
        true ->
            CircularProgressIndicator(
                color = amuseColors().primary,
                strokeWidth = 4.dp,
            )
        false -> {
            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp),
                tint = amuseColors().primaryVariant,
            )
            Text(
                text = stringResource(R.string.amuse_app_auth_sign_in_with_email).uppercase(),
                color = amuseColors().primaryVariant,
            )
        }
    }
}
