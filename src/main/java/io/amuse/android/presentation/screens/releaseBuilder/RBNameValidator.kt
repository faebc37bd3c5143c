/*
 * Checks a single stored name against disallowed words, characters and endings. setName stores the
 * name lowercased, and each check then returns the first hit or null, so setName must run first.
 * The disallowed words are lowercased and compiled once into a single word-bounded alternation
 * regex.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import io.amuse.android.R
import io.amuse.android.domain.Constants
import io.amuse.android.domain.utils.containsAnySmileys
import io.amuse.android.util.getResStringArray
import java.util.regex.Pattern

open class RBNameValidator(
    filterWords: Array<String> = getResStringArray(R.array.release_names_include_disallowed_v2),
    private val filterChars: Array<String> = getResStringArray(R.array.release_names_include_disallowed_chars_v2),
    private val filterEnd: Array<String> = Constants.RELEASE_TITLE_DISALLOWED_END,
) {
    private var name: String? = null
    private val pattern: Pattern = Pattern.compile(
        "\\b(" + filterWords.joinToString("|") { it.lowercase() } + ")\\b",
    )

    /**
     * Returns true or null, never false, so a clean name and an unset name give the same answer.
     */
    fun containsAnySmileys(): Boolean? {
        return if (name != null) {
            if (name!!.containsAnySmileys()) true else null
        } else {
            null
        }
    }

    /**
     * The name is lowercased, so any filterEnd entry containing uppercase letters can never match.
     */
    fun containsEndSpecialWord(): String? {
        if (name.isNullOrEmpty()) return null
        for (filter in filterEnd) {
            if (name!!.endsWith(filter)) {
                return filter
            }
        }

        return null
    }

    fun containsSpecialChar(): String? {
        if (name.isNullOrEmpty()) return null
        for (filter in filterChars) {
            if (name!!.contains(filter)) {
                return filter
            }
        }

        return null
    }

    fun containsSpecialWord(): String? {
        if (name.isNullOrEmpty()) return null
        val matcher = pattern.matcher(name!!)
        // Returns the first non-empty matched word in scan order; group 1 is the alternation's
        // captured word.
        while (matcher.find()) {
            val matchedWord = matcher.group(1)
            if (matchedWord != null && matchedWord.isNotEmpty()) {
                return matchedWord
            }
        }
        return null
    }

    fun setName(newName: String?) {
        name = newName?.lowercase()
    }
}
