/*
 * Converts kotlinx-datetime LocalDate values to and from plain date strings for Gson. It uses a
 * four-digit year, two-digit month and two-digit day, joined by hyphens. Writing and reading share
 * the same pattern, so the two directions match. Strings that fail to parse become null instead of
 * throwing, so a bad date only empties that one field.
 */
package io.amuse.android.data.network.adapters.localDateTime

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.byUnicodePattern
import timber.log.Timber

class LocalDateAdapter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate> {
    override fun deserialize(
        json: JsonElement, type: Type?, jsonDeserializationContext: JsonDeserializationContext?
    ) = parse(json.asJsonPrimitive.asString)

    /**
     * The format object is built again on every call; the pattern here must stay identical to the
     * one in the string overload below, or values written here may not read back.
     */
    fun parse(localDate: LocalDate) = localDate.format(
        LocalDate.Format {
            byUnicodePattern("yyyy-MM-dd")
        }
    )

    fun parse(localDateTime: String): LocalDate? {
        return try {
            LocalDate.parse(localDateTime, LocalDate.Format {
                byUnicodePattern("yyyy-MM-dd")
            })
        } catch (e: IllegalArgumentException) {
            Timber.d(e, e.message)
            // Both a wrong layout and an impossible date, such as month 13, end up here and return
            // null.
            null
        }
    }

    override fun serialize(
        src: LocalDate,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement? = JsonPrimitive(parse(src))

    companion object
}
