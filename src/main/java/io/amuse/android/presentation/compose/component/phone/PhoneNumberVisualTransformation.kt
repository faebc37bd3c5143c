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
            override fun originalToTransformed(offset: Int): Int {
                // Start of the text followed by the position right after each non-separator
                val transformedOffsets = listOf(0) + s.mapIndexedNotNull { index, c ->
                    if (PhoneNumberUtils.isNonSeparator(c)) index + 1 else null
                }
                // Offsets past the last non-separator fall back to 0, so the cursor jumps to the
                // start rather than going out of range.
                return if (offset < transformedOffsets.size) {
                    transformedOffsets[offset]
                } else {
                    0
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                val separatorsBefore = s.mapIndexedNotNull { index, c ->
                    if (isSeparator(c)) index else null
                }.count { it < offset }
                // Each separator before the transformed offset is one character not present in the
                // original text, so it is subtracted.
                return offset - separatorsBefore
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Trimming here means the offset mapping is built on the trimmed string, not the raw field
        // text.
        val cleanPhone = text.trim().toString()
        // The formatter expects a full international number, so the dialer code is prefixed unless
        // the text already carries it.
        val fullPhone = if (!cleanPhone.startsWith("+$backendDialerCode")) {
            "+$backendDialerCode$cleanPhone"
        } else {
            cleanPhone
        }
        // The formatter's output is never read and it is cleared right after, so the displayed
        // text is always the trimmed input unchanged.
        try {
            for (c in fullPhone) {
                phoneNumberFormatter.inputDigit(c)
            }
            // Clearing keeps digits from one call from carrying over into the next, since the same
            // formatter instance is reused.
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
