/*
 * Checks one stored name, lowercased with the default locale, against three lists: whole words
 * matched by a regex compiled once at construction, substrings, and endings. Call setName first;
 * each check then reads that shared name and returns the first matching list entry, or null when
 * the name is null, empty or has no match.
 */
package io.amuse.android.ui.screens.release_builder

import io.amuse.android.R
import io.amuse.android.misc.getResStringArray
import io.amuse.android.util.Constants
import java.util.Locale
import java.util.regex.Pattern

open class RBNameValidator(filterWords: Array<String> = getResStringArray(R.array.release_names_include_disallowed_v2),
                      private val filterChars: Array<String> = getResStringArray(R.array.release_names_include_disallowed_chars_v2),
                      private val filterEnd: Array<String> = Constants.RELEASE_TITLE_DISALLOWED_END) {

    private var name: String? = null
    private val pattern: Pattern
    init {
        val words = filterWords.joinToString("|") { "${it.lowercase(Locale.getDefault())}" }
        // Words "live" and "demo" give \b(live|demo)\b, which matches in "my live set" but not
        // inside "lively"; entries are joined unescaped, so they are read as regex syntax.
        pattern = Pattern.compile("\\b($words)\\b")
    }

    fun setName(n: String?) {
        name = n?.lowercase(Locale.getDefault())
    }

    fun containsSpecialWord(): String? {
        if (!this.name.isNullOrEmpty()) {
            val matcher = pattern.matcher(this.name!!)
            while (matcher.find()) {
                val group = matcher.group(1)
                // An empty word list yields \b()\b, whose empty matches are skipped here so they
                // are never reported.
                if (group.isNotEmpty()) return group
            }
        }
        return null
    }

    fun containsSpecialChar(): String? {
        if (!this.name.isNullOrEmpty()) {
             for (filterChar in filterChars) {
                 // Entries are tried in array order, so the earliest-listed hit is returned, not
                 // the earliest one in the name.
                 if (name!!.contains(filterChar)) return filterChar
             }
        }
        return null
    }

    fun containsEndSpecialWord(): String? {
        if (!this.name.isNullOrEmpty()) {
            for (filterChar in filterEnd) {
                if (name!!.endsWith(filterChar)) return filterChar
            }
        }
        return null
    }
}
