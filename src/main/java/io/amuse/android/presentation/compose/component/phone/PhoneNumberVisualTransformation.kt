/*
 * Displays a phone field's text trimmed of surrounding whitespace, with an offset mapping that
 * keeps the cursor inside that text. Each filter call first builds a full international string,
 * adding the plus sign and dialer code when they are missing. It then passes that string character
 * by character through one as-you-type formatter, which belongs to the instance and is reset
 * afterwards.
 */
package io.amuse.android.presentation.compose.component.phone

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberVisualTransformation(
    private val countryCode: String,
    private val backendDialerCode: Int,
) : VisualTransformation {
    private val phoneNumberInstance: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private val phoneNumberFormatter: AsYouTypeFormatter =
        phoneNumberInstance.getAsYouTypeFormatter(countryCode)

    private fun transformFormatter(s: String): OffsetMapping {
        return object : OffsetMapping {
            // The shown text is the typed text itself, separators included, so an offset maps to
            // the same offset, kept inside the trimmed text.
            override fun originalToTransformed(offset: Int): Int = offset.coerceAtMost(s.length)

            override fun transformedToOriginal(offset: Int): Int = offset
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val cleanPhone = text.trim().toString()
        // With backendDialerCode 46, "701234" becomes "+46701234", while "+46701234" is kept as it
        // is.
        val fullPhone = if (!cleanPhone.startsWith("+$backendDialerCode")) {
            "+$backendDialerCode$cleanPhone"
        } else {
            cleanPhone
        }
        // Any exception from the formatter is caught, so filter still returns the trimmed text.
        try {
            for (c in fullPhone) {
                phoneNumberFormatter.inputDigit(c)
            }
            // The formatter is shared across filter calls, so it is reset here to keep the next
            // call from adding to this call's digits.
            phoneNumberFormatter.clear()
        } catch (e: Exception) {
            // Did not managed to populate formatter with digit
        }
        return TransformedText(
            AnnotatedString(cleanPhone),
            transformFormatter(cleanPhone),
        )
    }

    fun isSeparator(c: Char): Boolean = !PhoneNumberUtils.isNonSeparator(c)
}
