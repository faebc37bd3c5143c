package io.amuse.android.data.network.model.language

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin defaults and skips property initializers, so isInstrumental is computed on
 * each read from languageCode.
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
    val isInstrumental get() = languageCode == "zxx"
}
