/*
 * A screen-specific view model that adds nothing to BaseViewModel.
 */
package io.amuse.android.ui.screens.navigation.releases

import io.amuse.android.ui.base.BaseViewModel

class ReleasesViewModel : BaseViewModel()
