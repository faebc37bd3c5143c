package io.amuse.android.ui.screens.navigation.artisless

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

/**
 * Adds no state or behaviour beyond BaseViewModel.
 */
class ArtistlessViewModel(application: Application) : BaseViewModel(application)
