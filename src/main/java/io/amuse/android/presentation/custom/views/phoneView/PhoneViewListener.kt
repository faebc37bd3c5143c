package io.amuse.android.presentation.custom.views.phoneView

/**
 * Told whenever the phone view's state (validity, number, country) changes.
 */
interface PhoneViewListener {
    fun onPhoneViewStateChanged(state: PhoneViewState)
}
