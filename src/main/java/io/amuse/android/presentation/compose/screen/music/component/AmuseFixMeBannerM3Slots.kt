/*
 * Holds composable slot lambdas for the fix-me banner: three button labels that each show one
 * string resource as Text, and a preview that stacks a switch above an AmuseFixMeBannerM3. Because
 * they are object fields, each lambda is built once, when the object is first used, and then
 * reused.
 */
package io.amuse.android.presentation.compose.screen.music.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText

object AmuseFixMeBannerM3Slots {

    internal val dismissButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.amuse_app_fix_me_banner_dismiss_btn_label),
        )
    }

    internal val fixButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.amuse_app_fix_me_banner_fix_btn_label),
        )
    }

    /**
     * Only this label sets its color, onErrorContainer from the Material 3 scheme; the other two
     * labels use whatever content color their parent provides.
     */
    internal val viewButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.amuse_app_fix_me_banner_view_btn_label),
            color = MaterialTheme.colorScheme.onErrorContainer
        )
    }

    internal val previewContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered, so the toggled value survives recomposition; it starts as true, so the
            // preview first shows the fixable banner.
            var isOn by remember { mutableStateOf(true) }
            AmuseSwitchComponentWithText(
                checked = isOn,
                onSwitch = { isOn = !isOn }
            )

            // isFixable follows the switch, so flipping it moves the banner between fixable and
            // not fixable while it stays expanded and dismissible.
            AmuseFixMeBannerM3(
                text = "Approval status for \u2018Only Dance\u2019: Your artwork contains text that doesn\u2019t match the stores\u2019 guidelines. ",
                expanded = true,
                isFixable = isOn,
                dismissible = true,
                onDismiss = {}
            )
        }
    }
}
