/*
 * Formats phone-number input for display by handing the raw text to a region-aware as-you-type
 * formatter.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import android.telephony.PhoneNumberUtils

import java.util.Locale

class AmusePhoneNumberVisualTransformation(
    private val regionCode: String?
) : AmuseGenericSeparatorVisualTransformation() {
    /**
     * With a null region, the device locale's country is used.
     */
    private val phoneNumberFormatter = SimplePhoneNumberFormatter(regionCode ?: Locale.getDefault().country)

    /**
     * Any character that `PhoneNumberUtils` does not count as a dialable character is treated as a
     * separator.
     */
    override fun isSeparator(character: Char): Boolean {
        return !PhoneNumberUtils.isNonSeparator(character)
    }

    /**
     * Every call formats the whole input again from scratch.
     */
    override fun transform(input: CharSequence): CharSequence = phoneNumberFormatter.format(input.toString())
}
