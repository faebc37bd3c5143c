/*
 * Fragment-scoped view model for the streams overview that adds nothing to BaseViewModel.
 */
package io.amuse.android.ui.screens.navigation.streams

import io.amuse.android.ui.base.BaseViewModel

class StreamsViewModel : BaseViewModel()
