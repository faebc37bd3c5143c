package io.amuse.android.core.repository.room.converter

import androidx.room.TypeConverter
import io.amuse.android.core.repository.api.model.InvitationStatusType

/**
 * Stores the enum's value field rather than its name, so renaming a constant keeps old rows
 * readable.
 */
class InvitationStatusTypeConverter {

    @TypeConverter
    fun fromString(value: String?): InvitationStatusType? {
        if (value != null) {
            val values = InvitationStatusType.values()
            // A stored string that matches no constant reads back as null instead of throwing.
            for (element in values) {
                if (element.value == value) {
                    return element
                }
            }
        }
        return null
    }

    @TypeConverter
    fun fromEnum(invitationStatusType: InvitationStatusType?): String? {
        return invitationStatusType?.value
    }
}
