/*
 * Binding adapters that pass phone-number error state and display data from layouts to a
 * PhoneInputView.
 */
package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import io.amuse.android.presentation.views.PhoneInputView

@BindingAdapter("phoneNumberError")
fun PhoneInputView.setError(hasError: Boolean) {
    // Only true calls setError, so false clears no error already shown.
    if (hasError) setError()
}

@BindingAdapter("phoneData")
fun PhoneInputView.setPhoneData(
    flagEmoji: String,
    countryRes: Int,
    isoCountryCode: String,
    phoneNumber: String,
    isValidMobileNumber: Boolean
) {
    setViewData(
        flagEmoji,
        countryRes,
        isoCountryCode,
        phoneNumber,
        isValidMobileNumber
    )
}
