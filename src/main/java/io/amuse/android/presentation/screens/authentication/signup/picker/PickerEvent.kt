/*
 * Tells observers a country was picked; it carries no data.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker

sealed class PickerEvent {
    object OnCountrySelected : PickerEvent()
}
