/*
 * Checks a lowercased name against three lists: whole words, substrings and endings. Each check
 * returns the first entry found, or null when no name is set or it is empty. Set name before
 * calling any check.
 */
package io.amuse.android.presentation.screens.release_builder

import io.amuse.android.R
import io.amuse.android.domain.Constants
import io.amuse.android.util.extensions.getResStringArray
import java.util.regex.Pattern

open class RBNameValidator(
    filterWords: Array<String> = getResStringArray(R.array.release_names_include_disallowed_v2),
    private val filterChars: Array<String> = getResStringArray(R.array.release_names_include_disallowed_chars_v2),
    private val filterEnd: Array<String> = Constants.RELEASE_TITLE_DISALLOWED_END
) {
    var name: String? = null
        set(value) {
            // Only the name is lowercased here, so character and ending entries match only if they
            // are already lowercase.
            field = value?.lowercase()
        }
    /**
     * Built once per instance. For words ["foo", "bar"] this gives \b(foo|bar)\b, which finds
     * "foo" in "the foo" but nothing in "foobar".
     */
    private val pattern = Pattern.compile("\\b(${filterWords.joinToString(separator = "|") { it.lowercase() }})\\b")

    fun containsSpecialWord(): String? {
        name?.let {
            if(it.isEmpty()) return null
            val matcher = pattern.matcher(it)
            while (matcher.find()){
                val word = matcher.group(1)
                // An empty list entry lets the pattern match an empty string at a word boundary;
                // this check skips such matches so they are not reported.
                if(word.length > 0)
                    return word
            }
            return null
        } ?: return null
    }

    fun containsSpecialChar(): String? {
        name?.let {
            if(it.isEmpty()) return null
            // Entries are checked in array order, so the first listed entry that appears anywhere
            // in the name wins, even if another entry occurs earlier in the text.
            filterChars.forEach { char ->
                if(it.contains(char))
                    return char
            }
            return null
        } ?: return null
    }

    fun containsEndSpecialWord(): String? {
        name?.let {
            if(it.isEmpty()) return null
            filterEnd.forEach { word ->
                if(it.endsWith(word))
                    return word
            }
            return null
        } ?: return null
    }
}
