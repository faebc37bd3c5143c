/*
 * Pairs a language code with an optional display name, where the code "zxx" marks an instrumental
 * release. Equality and hashing use only the code, so instances that differ only in name are
 * equal.
 */
package io.amuse.android.ui.screens.release_builder.release

import io.amuse.android.core.repository.api.model.LanguageModel

class RBRLanguageModel(val languageCode: String, private val languageName: String?) {

  val isInstrumental: Boolean
    get() = languageCode == "zxx"

  fun getLocalizedName() = languageName

  companion object {
    fun createInstrumental() = RBRLanguageModel("zxx", null)
    fun from(item: LanguageModel) = RBRLanguageModel(item.languageCode, item.name)
  }

  /**
   * A non-matching type falls back to identity equality.
   */
  override fun equals(other: Any?): Boolean {
    return if (other != null && other is RBRLanguageModel) {
      this.languageCode == other.languageCode
    } else {
      super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return languageCode.hashCode()
  }

  override fun toString(): String {
    return "RBRLanguageModel(languageCode=$languageCode, languageName=$languageName)"
  }
}
