/*
 * Widens the base name filter to letters, digits, whitespace and many punctuation marks, and swaps
 * in its own start-of-text pattern.
 */
package io.amuse.android.util.inputfilters

import android.widget.EditText
import java.util.regex.Pattern

class ArtistNameInputFilter(editText: EditText) : NameInputFilter(editText) {

    override val pattern: Pattern =
        Pattern.compile("^[\\p{L}\\p{N}!@#\$%^&*(){}:\"?><,./;‘'\\[\\]|`~€§£–\\-_´\\s]*\$")

    override val disallowedSpecialCharactersAtStartOfTheString: Pattern =
        Pattern.compile("")
}
