/*
 * Adds no members to BaseViewModel; it only passes the Application to its constructor.
 */
package io.amuse.android.presentation.screens.createArtist

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class CreateArtistActivityViewModel(application: Application) :
    BaseViewModel(application)
