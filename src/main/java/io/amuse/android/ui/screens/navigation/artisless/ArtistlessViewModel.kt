/*
 * Adds nothing to BaseViewModel, giving the fragment its own view model type.
 */
package io.amuse.android.ui.screens.navigation.artisless

import io.amuse.android.ui.base.BaseViewModel

class ArtistlessViewModel : BaseViewModel()
