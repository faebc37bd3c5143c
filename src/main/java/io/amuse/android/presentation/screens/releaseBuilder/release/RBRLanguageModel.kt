/*
 * Holds a release language as a code plus an optional display name, built either from a
 * LanguageDto or as the instrumental entry with code "zxx" and no name.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import io.amuse.android.data.network.model.language.LanguageDto

class RBRLanguageModel(
    val languageCode: String,
    private val languageName: String?
) {
    val localizedName: String?
        get() = languageName

    companion object {
        fun from(item: LanguageDto) = RBRLanguageModel(
            languageCode = item.languageCode,
            languageName = item.name
        )

        /**
         * isInstrumental checks the same code, so this instance returns true.
         */
        fun createInstrumental() = RBRLanguageModel(
            languageCode = "zxx",
            languageName = null
        )
    }

    /**
     * Only the code is compared, so two models with the same code but different names are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RBRLanguageModel -> {
                languageCode == other.languageCode
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Only languageCode, as in equals, so equal models hash alike.
        return languageCode.hashCode()
    }

    override fun toString(): String {
        return "RBRLanguageModel(languageCode=$languageCode, languageName=$languageName)"
    }

    fun isInstrumental(): Boolean {
        return "zxx" == languageCode
    }
}
