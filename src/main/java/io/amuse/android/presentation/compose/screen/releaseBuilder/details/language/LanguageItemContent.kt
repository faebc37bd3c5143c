/*
 * Renders one lazy list row as a radio button with the item's text. The button is selected when
 * the text equals the preselected language, and a tap is reported as a position in languageList.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText

@ExperimentalFoundationApi
internal class LanguageItemContent(
    private val items: List<String>,
    private val preselectedLanguage: String?,
    private val onLanguagePick: (Int) -> Unit,
    private val languageList: List<String>,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index refers to items, which can differ from languageList, so the callback must not
        // receive this index directly.
        val itemText = items[index]
        AmuseRadioButtonWithText(
            modifier = Modifier.animateItemPlacement(),
            text = itemText,
            selected = preselectedLanguage == itemText,
            onClick = { itemName -> onLanguagePick(languageList.indexOf(itemName)) },
        )
    }
}
