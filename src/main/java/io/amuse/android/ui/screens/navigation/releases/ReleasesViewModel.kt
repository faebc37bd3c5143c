package io.amuse.android.ui.screens.navigation.releases

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

/**
 * Holds no state; the data comes from the shared NavigationViewModel.
 */
class ReleasesViewModel(application: Application) : BaseViewModel(application)
