/*
 * Draws the wallet history heading as a lazy-list item in the theme's medium headline style,
 * recoloured to the on-surface colour.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.m3Typography

@Composable
fun LazyItemScope.WalletScreenHistoryTitle() {
    // Padding adds 16dp at the start and 30dp on top but none below, so the next list item sits
    // directly under the heading.
    Text(
        text = "History",
        style = m3Typography().headlineMedium.copy(
            color = colorResource(id = R.color.md_theme_onSurface),
        ),
        modifier = Modifier.padding(start = 16.dp, top = 30.dp, bottom = 0.dp)
    )
}
