/*
 * Describes a language by name and codes, with a sort order and flags for use in titles or lyrics.
 */
package io.amuse.android.domain.model.language

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * isoCode may be null while languageCode is always set, so isInstrumental checks languageCode.
 */
@Serializable
@Parcelize
data class Language(
    val name: String,
    val languageCode: String,
    val isoCode: String?,
    val sortOrder: Int,
    val isTitleLanguage: Boolean,
    val isLyricsLanguage: Boolean,
) : Parcelable {

    // "zxx" is the language code for "no linguistic content"
    fun isInstrumental() = languageCode == "zxx"

}
