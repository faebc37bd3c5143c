/*
 * Checks InstantAdapter registered on Gson for kotlinx Instant. Writing gives the ISO form in UTC,
 * which reads back equal. An offset form is also read: 03:04:05+02:00 becomes 01:04:05Z. A stamp
 * in neither form reads as null instead of throwing.
 */
package io.amuse.android.data.network.adapters

import com.google.gson.GsonBuilder
import io.amuse.android.data.network.adapters.instant.InstantAdapter
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InstantAdapterTest {

    /**
     * Nullable, so the adapter's null result can be held.
     */
    private data class Stamped(val at: Instant?)

    private val gson = GsonBuilder().registerTypeAdapter(Instant::class.java, InstantAdapter()).create()

    @Test
    fun writesAndReadsTheIsoFormWithOffsetAndReadsAnUnparsableStampAsNull() {
        val json = gson.toJson(Stamped(Instant.parse("2024-01-02T03:04:05Z")))
        assertEquals("""{"at":"2024-01-02T03:04:05Z"}""", json)
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), gson.fromJson(json, Stamped::class.java).at)
        assertEquals(
            Instant.parse("2024-01-02T01:04:05Z"),
            gson.fromJson("""{"at":"2024-01-02T03:04:05+02:00"}""", Stamped::class.java).at,
        )
        assertNull(gson.fromJson("""{"at":"2024-01-02 03:04"}""", Stamped::class.java).at)
    }
}
