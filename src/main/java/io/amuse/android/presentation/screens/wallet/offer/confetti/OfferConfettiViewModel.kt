/*
 * Gives the confetti fragment a view model with no members of its own.
 */
package io.amuse.android.presentation.screens.wallet.offer.confetti

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class OfferConfettiViewModel(application: Application) : BaseViewModel(application)
