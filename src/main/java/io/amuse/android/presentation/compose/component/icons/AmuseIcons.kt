/*
 * Maps app icon names to Material icon vectors; each getter returns the library vector on every
 * read.
 */
package io.amuse.android.presentation.compose.component.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's named icons.
 */
object AmuseIcons {
    val BasicArtist: ImageVector get() = Icons.Filled.Person
    val InformationIcon: ImageVector get() = Icons.Outlined.Info
}
