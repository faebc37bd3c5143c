/*
 * Bundles a status color, optional title and subtitle, and an active flag that defaults to true.
 */
package io.amuse.android.presentation.compose.screen.music.component

import androidx.compose.ui.graphics.Color

data class ReleaseStatusModel(
    val color: Color,
    val title: String? = null,
    val subtitle: String? = null,
    val isActive: Boolean = true
)
