package io.amuse.android.data.network.model.language

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin defaults and the initializer of isInstrumental may not run, so it can read
 * false even when languageCode is "zxx".
 */
data class LanguageDto(
    val name: String,
    @SerializedName("fuga_code")
    val languageCode: String,
    @SerializedName("iso_639_1")
    val isoCode: String?,
    val sortOrder: Int,
    val isTitleLanguage: Boolean,
    val isLyricsLanguage: Boolean
) {
    // "zxx" is the code for "no linguistic content"
    val isInstrumental = languageCode == "zxx"
}
