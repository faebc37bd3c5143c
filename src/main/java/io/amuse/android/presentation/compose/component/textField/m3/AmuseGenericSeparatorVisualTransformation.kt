/*
 * Base for visual transformations that insert separator characters into displayed text. Subclasses
 * supply transform and isSeparator, and filter turns their output into a TransformedText with a
 * cursor mapping between original and displayed positions. The mapping assumes transform keeps
 * every original character in order and only adds characters that isSeparator recognizes. Only the
 * plain string is kept, so span styles on the input are not carried over.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

abstract class AmuseGenericSeparatorVisualTransformation : VisualTransformation {
    /**
     * Transforms the original text to include separators where needed.
     */
    abstract fun transform(input: CharSequence): CharSequence

    /**
     * Checks if a character is a separator.
     */
    abstract fun isSeparator(
        c: Char
    ): Boolean

    override fun filter(
        text: AnnotatedString
    ): TransformedText {
        val transformedCharSequence = transform(text)
        val transformedString = AnnotatedString(transformedCharSequence.toString())

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(
                offset: Int
            ): Int {
                // Lists the position just after each non-separator in the displayed text. With the
                // leading 0, entry n is where the cursor goes after n original characters:
                // "1234-5" gives [0,1,2,3,4,6], so offset 5 maps to 6. An offset beyond the
                // non-separator count throws.
                val offsetMap = buildList {
                    transformedCharSequence.forEachIndexed { index, char ->
                        if (!isSeparator(char)) {
                            add(index + 1)
                        }
                    }
                }

                // Add 0 at first position for easy offset determination
                val lookupTable = listOf(0) + offsetMap

                return lookupTable[offset]
            }

            override fun transformedToOriginal(
                offset: Int
            ): Int {
                // Each displayed offset moves back by the number of separators before it. In
                // "1234-5", offset 6 has one separator, at index 4, before it and maps to 5, while
                // offset 4 maps to 4.
                val separatorIndices = buildList {
                    transformedCharSequence.forEachIndexed { index, char ->
                        if (isSeparator(char)) {
                            add(index)
                        }
                    }
                }

                val shiftBy = if (separatorIndices.isNotEmpty()) {
                    separatorIndices.count { it < offset }
                } else {
                    0
                }

                return offset - shiftBy
            }
        }

        return TransformedText(
            text = transformedString,
            offsetMapping = offsetMapping
        )
    }
}
