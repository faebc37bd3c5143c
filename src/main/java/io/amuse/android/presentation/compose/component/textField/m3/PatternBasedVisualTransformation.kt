/*
 * Displays raw input through a mask in which each `maskSymbol` slot takes one input character and
 * every other mask character is inserted as a literal. `format` builds the shown text, and the
 * offset mapping moves the cursor between raw and shown positions by counting mask symbols.
 * Literals after the last typed character are not shown, so with mask "000-00" the input "123"
 * shows as "123", not "123-".
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PatternBasedVisualTransformation(
    val mask: String,
    val maskSymbol: Char = '0',
    private val limit: Int? = null
) : VisualTransformation {

    /**
     * Before each input character, the run of literals up to the next slot is appended. With mask
     * "000-00", the input "12345" becomes "123-45". Input longer than the mask's slots is dropped,
     * and a mask ending in literals stops once no slot remains.
     */
    private fun format(string: AnnotatedString): AnnotatedString {
        var out = buildAnnotatedString {
            var maskIndex = 0
            var charIndex = 0
            while (charIndex < string.length && maskIndex < mask.length) {
                if (mask[maskIndex] != maskSymbol) {
                    val nextDigitIndex = mask.indexOf(maskSymbol, startIndex = maskIndex)
                    if (nextDigitIndex == -1) break
                    append(mask.substring(startIndex = maskIndex, endIndex = nextDigitIndex))
                    maskIndex = nextDigitIndex
                }
                append(string[charIndex])
                charIndex++
                maskIndex++
            }
        }
        return out
    }

    private fun offsetTranslator() = object : OffsetMapping {
        // Finds the index of the n-th mask symbol, with n capped at the slot count, and returns
        // the position just after it. With mask "000-00" and offset 4, the 4th slot is at index 4,
        // so the result is 5.
        override fun originalToTransformed(offset: Int): Int {
            val capped = minOf(offset, mask.count { it == maskSymbol })
            if (capped == 0) return 0
            var maskSymbolCount = 0
            var maskPrefix = mask
            for (i in maskPrefix.indices) {
                if (maskPrefix[i] == maskSymbol) maskSymbolCount++
                if (maskSymbolCount >= capped) {
                    maskPrefix = maskPrefix.substring(startIndex = 0, endIndex = i)
                    break
                }
            }
            return maskPrefix.length + 1
        }

        // Counts the slots in the first `offset` mask characters. With mask "000-00", offset 5
        // covers "000-0" and maps to 4.
        override fun transformedToOriginal(offset: Int): Int {
            var maskSymbolCount = 0
            val maskPrefix = mask.take(offset)
            for (i in maskPrefix.indices) {
                if (maskPrefix[i] == maskSymbol) maskSymbolCount++
            }
            return maskSymbolCount
        }
    }


    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            text = format(text),
            offsetMapping = offsetTranslator()
        )
    }
}
