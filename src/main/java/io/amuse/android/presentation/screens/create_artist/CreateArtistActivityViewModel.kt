/*
 * Holds no state of its own; it only extends BaseViewModel with an Application.
 */
package io.amuse.android.presentation.screens.create_artist

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class CreateArtistActivityViewModel(application: Application) : BaseViewModel(application)
