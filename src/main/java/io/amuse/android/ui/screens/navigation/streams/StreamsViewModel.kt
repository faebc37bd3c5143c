package io.amuse.android.ui.screens.navigation.streams

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

/**
 * Has no state of its own. The overview fragment takes its data from the shared
 * NavigationViewModel.
 */
class StreamsViewModel(application: Application) : BaseViewModel(application)
