/*
 * Shared layout dimensions for the Compose screens.
 */
package io.amuse.android.presentation.compose

import androidx.compose.ui.unit.dp

object Constants {
    /**
     * 16 dp.
     */
    val paddingSize = 16.dp
}
