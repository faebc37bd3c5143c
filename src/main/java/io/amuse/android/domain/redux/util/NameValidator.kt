/*
 * Checks a release name for disallowed content. setName stores the name lowercased, and each check
 * then returns the first offending entry, or null. With no name set, every check returns null.
 * Disallowed words are matched as whole words through one regex, while disallowed characters and
 * endings use plain substring and suffix tests against the lowercased name. containsAnySmileys
 * returns true or null, never false.
 */
package io.amuse.android.domain.redux.util

import io.amuse.android.R
import io.amuse.android.domain.Constants
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.util.getResStringArray
import java.util.regex.Pattern

open class NameValidator(
    filterWords: Array<String> = getResStringArray(R.array.release_names_include_disallowed_v2),
    private val filterChars: Array<String> = getResStringArray(R.array.release_names_include_disallowed_chars_v2),
    private val filterEnd: Array<String> = Constants.RELEASE_TITLE_DISALLOWED_END
) {
    /**
     * The words are lowercased and joined into alternation, so ["Foo","Bar"] gives \b(foo|bar)\b.
     * That pattern matches "the foo" but not "foobar". The entries are not regex-escaped.
     */
    private val pattern = Pattern.compile("\\b(${filterWords
        .joinToString(separator = "|", transform = { it.lowercase() })})\\b")

    private var name: String? = null

    fun setName(name: String?) {
        this.name = name?.lowercase()
    }

    fun containsAnySmileys(): Boolean? =
        name?.let { nnName ->
            if (AmuseTextUtils.containsAnySmileys(nnName)) true else null
        }

    /**
     * Returns the first entry, in array order, that the name ends with.
     */
    fun containsEndSpecialWord(): String? =
        name?.let { nnName ->
            if (nnName.isEmpty()) return null
            filterEnd.forEach { disallowedWord ->
                if (nnName.endsWith(disallowedWord)) {
                    return disallowedWord
                }
            }
            null
        }


    fun containsSpecialChar(): String? =
        name?.let { nnName ->
            if (nnName.isEmpty()) return null
            // Returns the first entry, in array order, that appears anywhere in the name.
            filterChars.forEach { disallowedWord ->
                if (nnName.contains(disallowedWord)) {
                    return disallowedWord
                }
            }
            null
        }

    fun containsSpecialWord(): String? =
        name?.let { nnName ->
            if (nnName.isEmpty()) return null
            return pattern?.let { nnPattern ->
                val matcher = nnPattern.matcher(nnName)
                // Returns the first disallowed word in text order, not array order.
                while (matcher.find()) {
                    val group = matcher.group(1)
                    if (!group.isNullOrEmpty()) return group
                }
                null
            }
        }

}
