/*
 * Builds the Material Colors of the main app theme from color resources, so each value follows its
 * resource. Only error comes from a fixed constant, MixTapeColors.error2.
 */
package io.amuse.android.presentation.compose

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.amuse.android.R

/**
 * This must run inside composition because colorResource reads the current Context. Eleven of the
 * entries are read from resources on each call.
 */
@Composable
fun amuseColors(): Colors =
    // The false makes this a dark palette.
    Colors(
        primary = colorResource(R.color.primary),
        primaryVariant = colorResource(R.color.primaryVariant),
        secondary = colorResource(R.color.secondary),
        secondaryVariant = colorResource(R.color.secondaryVariant),
        background = colorResource(R.color.background),
        surface = colorResource(R.color.surface),
        error = MixTapeColors.error2,
        onPrimary = colorResource(R.color.onPrimary),
        onSecondary = colorResource(R.color.onSecondary),
        onBackground = colorResource(R.color.onBackground),
        onSurface = colorResource(R.color.onSurface),
        onError = colorResource(R.color.onError),
        isLight = false
    )
