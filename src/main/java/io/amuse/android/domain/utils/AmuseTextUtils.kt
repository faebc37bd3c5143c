/*
 * Provides small string checks and conversions as top-level functions and mirrors them as
 * JvmStatic members of the AmuseTextUtils object, so Java callers get plain static methods. The
 * JvmName annotation fixes the name of the generated facade class. Three object members, for
 * lower-casing and HTML, have no top-level counterpart. The smiley checks rest on four separate
 * regexes, each compiled anew on every call.
 */
@file:JvmName("AmuseTextUtilsKt")

package io.amuse.android.domain.utils

import android.util.Base64
import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.util.Locale
import java.util.regex.Pattern

/**
 * The checks short-circuit in order, so a match by an earlier pattern skips compiling the later
 * ones.
 */
fun String.containsAnySmileys(): Boolean =
    containsLTRSmileysWithoutANose() || containsLTRSmileysWithANose() ||
        containsRTLSmileysWithoutANose() ||
        containsRTLSmileysWithANose()

/**
 * Eyes are ':' or ';' and the mouth comes right after them as one of ) ( | ] [ /, so "hi :)" and
 * ";/" both match.
 */
fun String.containsLTRSmileysWithoutANose(): Boolean =
    Pattern.compile("[:;][)(|\\]\\[/]").matcher(this).find()

/**
 * Same as above with a hyphen or en dash nose between the eyes and the mouth, as in ":-(".
 */
fun String.containsLTRSmileysWithANose(): Boolean =
    Pattern.compile("[:;][-–][)(|\\]\\[/]").matcher(this).find()

/**
 * Mirror image of the left-to-right check: the mouth comes before the eyes, as in "(:".
 */
fun String.containsRTLSmileysWithoutANose(): Boolean =
    Pattern.compile("[)(|\\]\\[/][:;]").matcher(this).find()

fun String.containsRTLSmileysWithANose(): Boolean =
    Pattern.compile("[)(|\\]\\[/][-–][:;]").matcher(this).find()

/**
 * Uses Locale.ROOT, not the device locale, so "i" becomes "I" even where the device language would
 * map it differently.
 */
fun String.toUppercaseDefaultLocale(): String {
    return uppercase(Locale.ROOT)
}

/**
 * Cuts the last lastCharsToIgnore characters and then checks the ending case-insensitively, so
 * "Road." with "road" gives true. Null or blank input gives false. lastCharsToIgnore must not
 * exceed the length, or take gets a negative count and throws.
 */
fun String?.endsWithIgnoreLast(stringToCheck: String, lastCharsToIgnore: Int = 1) =
    this
        ?.valueOrNullIfBlank()
        ?.take(this.length - lastCharsToIgnore)
        ?.endsWith(stringToCheck, ignoreCase = true) == true

fun String?.valueOrNullIfBlank(): String? = if (isNullOrBlank()) null else this

fun isValidEmail(target: CharSequence?) =
    !target.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(target).matches()

fun isValidPhone(target: CharSequence?) =
    !target.isNullOrBlank() && Patterns.PHONE.matcher(target).matches()

fun String.toBase64EncodedString(): String =
    Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)

/**
 * Takes the first six digits followed by four more, with an optional hyphen or space between them,
 * and returns them as six digits, a hyphen, then four digits. Input "123456 7890" gives
 * "123456-7890", and a run of twelve digits gives its first ten split 6+4. Null input or no match
 * gives null.
 */
fun formatToSwedishSsn(value: String?): String? {
    return value?.let {
        val ssnPattern = Regex("(\\d{6})[-\\s]?(\\d{4})")
        ssnPattern.find(value)?.destructured?.let { (datePart, controlDigits) ->
            val fullDate = datePart.take(2) + datePart.substring(2, 4) + datePart.takeLast(2)
            "$fullDate-$controlDigits"
        }
    }
}

/**
 * The separator is appended after every element, the last one included, so ["a","b"] with ","
 * gives "a,b,". A null separator simply concatenates the strings.
 */
fun join(strings: List<String>, separator: String? = null): String {
    val stringBuilder = StringBuilder()
    strings.forEach {
        stringBuilder.append(it)
        if (separator != null) stringBuilder.append(separator)
    }
    return stringBuilder.toString()
}

/**
 * The text helpers above, for callers that name the class (Kotlin and Java alike).
 */
object AmuseTextUtils {
    @JvmStatic
    fun containsAnySmileys(value: String): Boolean = value.containsAnySmileys()

    @JvmStatic
    fun endsWithIgnoreLast(value: String?, stringToCheck: String): Boolean = value.endsWithIgnoreLast(stringToCheck)

    @JvmStatic
    fun valueOrNullIfBlank(value: String?): String? = value.valueOrNullIfBlank()

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean = io.amuse.android.domain.utils.isValidEmail(target)

    @JvmStatic
    fun isValidPhone(target: CharSequence?): Boolean = io.amuse.android.domain.utils.isValidPhone(target)

    @JvmStatic
    fun toBase64EncodedString(value: String): String = value.toBase64EncodedString()

    @JvmStatic
    fun formatToSwedishSsn(value: String?): String? = io.amuse.android.domain.utils.formatToSwedishSsn(value)

    @JvmStatic
    fun join(strings: List<String>, separator: String? = null): String =
        io.amuse.android.domain.utils.join(strings, separator)

    @JvmStatic
    fun toLowerCaseDefaultLocale(value: String): String = value.lowercase(Locale.ROOT)

    /**
     * A string with no letters, such as "123", counts as lower case.
     */
    @JvmStatic
    fun isLowerCaseString(value: String): Boolean = value == value.lowercase(Locale.ROOT)

    /**
     * Null text is treated as empty, so the result is never null.
     */
    @JvmStatic
    fun fromHtml(text: String?): Spanned = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
