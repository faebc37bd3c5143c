/*
 * Describes a language, and Gson reads its two code fields from differently named keys.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class LanguageModel(
	val name: String,
	@SerializedName("fuga_code") val languageCode: String,
	@SerializedName("iso_639_1") val isoCode: String?,
	val sortOrder: Int,
	val isTitleLanguage: Boolean,
	val isLyricsLanguage: Boolean

) {
	/**
	 * Matches "zxx" exactly and case-sensitively, using the language code rather than isoCode.
	 */
	val isInstrumental: Boolean get() = languageCode == "zxx"
}
