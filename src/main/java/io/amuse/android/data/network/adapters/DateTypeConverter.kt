/*
 * Encodes java.util.Date for kotlinx.serialization as one long number, the epoch-milliseconds
 * value, and decodes it back the same way, so no text format or time zone is involved.
 */
package io.amuse.android.data.network.adapters

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTypeConverter : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)

    /**
     * A decoded value of 0 gives the epoch itself; negative values give times before it.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeLong(value.time)
    }
}
