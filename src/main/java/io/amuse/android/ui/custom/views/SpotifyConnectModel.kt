/*
 * Holds a connect row's state and the resource ids used to draw it.
 */
package io.amuse.android.ui.custom.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SpotifyConnectModel(
    val isConnected: Boolean,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconGreyRes: Int
)
