/*
 * Converts kotlinx-datetime Instant values to and from ISO date-time strings with an offset for
 * Gson. Both directions use the same ISO_DATE_TIME_OFFSET format, so a value written here can be
 * read back here. Text that doesn't parse becomes null instead of failing the whole response.
 */
package io.amuse.android.data.network.adapters.instant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlinx.datetime.Instant
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import timber.log.Timber

class InstantAdapter : JsonDeserializer<Instant?>, JsonSerializer<Instant> {
    override fun deserialize(
        json: JsonElement, type: Type?, jsonDeserializationContext: JsonDeserializationContext?
    ) = parse(json.asJsonPrimitive.asString)

    /**
     * Despite its name, this overload formats. serialize uses it to write the same offset format
     * that the string overload reads.
     */
    fun parse(instant: Instant) = instant.format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)

    fun parse(date: String): Instant? {
        return try {
            Instant.parse(date, DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)
        } catch (e: IllegalArgumentException) {
            // The failure is logged at debug level only, so a malformed timestamp turns into a
            // silent null field for callers.
            Timber.d(e, e.message)
            null
        }
    }

    override fun serialize(
        src: Instant,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement? = JsonPrimitive(parse(src))
}
