/*
 * Holds a language choice for a release, identified by its code alone. It has one factory for the
 * instrumental entry and one that maps a LanguageDto.
 */
package io.amuse.android.presentation.screens.release_builder.release

import io.amuse.android.data.network.model.language.LanguageDto

data class RBRLanguageModel(
    val languageCode: String,
    private val languageName: String?
) {

    val localizedName: String?
        get() = languageName

    fun isInstrumental() = "zxx" == languageCode

    /**
     * Equality and hashCode use only languageCode, so entries with the same code and different
     * names count as one.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other != null && other is RBRLanguageModel -> languageCode == other.languageCode
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = languageCode.hashCode()

    companion object {
        fun createInstrumental() = RBRLanguageModel("zxx", null)

        fun from(item: LanguageDto) = RBRLanguageModel(item.languageCode, item.name)
    }
}
