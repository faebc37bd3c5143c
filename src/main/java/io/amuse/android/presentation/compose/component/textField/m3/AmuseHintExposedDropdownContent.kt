/*
 * Builds an outlined text field with a dropdown of hint items inside an exposed dropdown menu box.
 * The holder class takes the field's settings and the states it shares with the menu. Invoking it
 * inside the box scope draws the field, anchored to the menu, and then the menu. Typing updates
 * inputState and reports only real text changes. The menu is open while isHintShownState is true
 * and lists filteredItemListPairedState. Picking a hint writes its text into inputState and
 * reports the pair. A see-all row is added when seeAllEnabled is set and itemListPairedState holds
 * more than hintLimit items.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import io.amuse.android.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds the field's settings and the states it shares with the hint menu. inputState is written
 * both by typing and by hint picks, and the item-list states decide which rows and see-all
 * controls appear.
 */
internal class AmuseHintExposedDropdownContent(
    val inputState: MutableState<TextFieldValue>,
    val lastTextValueState: MutableState<String>,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val seeAllEnabled: Boolean,
    val hintLimit: Int,
    val trailingIcon: (@Composable () -> Unit)?,
    val supportingText: (@Composable () -> Unit)?,
    val isError: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val interactionSource: MutableInteractionSource,
    val focusManager: FocusManager,
    val itemListPairedState: MutableState<List<Pair<Int, String>>>,
    val onSeeAllClick: () -> Unit,
    val isHintShownState: State<Boolean>,
    val filteredItemListPairedState: MutableState<List<Pair<Int, String>>>,
    val onItemClick: (Pair<Int, String>) -> Unit,
) {
    /**
     * Must be called with the scope of an exposed dropdown menu box, because menuAnchor and
     * ExposedDropdownMenu are only reachable through that receiver. The field is drawn first and
     * the menu after it.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) = with(scope) {
        // Reading the state during composition makes the field recompose when a hint pick writes a
        // new value into it.
        val input = inputState.value
        // The see-all trailing content uses the same hintLimit < list size test that the menu uses
        // for its see-all row. When the helper returns null, the caller's trailingIcon is used
        // instead.
        OutlinedTextField(
            value = input,
            onValueChange = remember(inputState, lastTextValueState, onValueChange){
                // Remembered on the three state and callback keys, so one lambda instance survives
                // recompositions. For example, moving the cursor in "abc" keeps the text "abc", so
                // lastTextValueState still matches and onValueChange is skipped. Hint picks write
                // inputState directly and bypass this lambda, so lastTextValueState keeps the
                // typed text.
                val r: (TextFieldValue) -> Unit = { newInput: TextFieldValue ->
                    inputState.value = newInput
                    // Only notify when the text itself changed, not just selection or composition
                    val haveTextChanged = lastTextValueState.value != newInput.text
                    lastTextValueState.value = newInput.text
                    if (haveTextChanged) onValueChange(newInput.text)
                }
                r
            },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryEditable).fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = hideTrailingIconWhenSeeAllIsBlocked(
                showHint = seeAllEnabled,
                isBlocked = hintLimit < itemListPairedState.value.size,
                trailingIcon = {
                    AmuseHintSeeAllContent(
                        onSeeAllClick = onSeeAllClick,
                    )
                }
            ) ?: trailingIcon,
            supportingText = hideSupportingTextOnHintShown(
                showHint = isHintShownState.value,
                supportingText = supportingText
            ),
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
        )
        // The menu is open exactly while isHintShownState is true. A dismiss request only clears
        // focus, so closing depends on whatever updates that state.
        ExposedDropdownMenu(
            expanded = isHintShownState.value,
            onDismissRequest = remember(focusManager) { { focusManager.clearFocus() } },
            content =
                AmuseHintDropdownContent(
                    seeAllEnabled = seeAllEnabled,
                    hintLimit = hintLimit,
                    focusManager = focusManager,
                    onSeeAllClick = onSeeAllClick,
                    filteredItemListPairedState = filteredItemListPairedState,
                    inputState = inputState,
                    itemListPairedState = itemListPairedState,
                    onItemClick = onItemClick
                )
        )
    }
}

/**
 * The trailing icon shown when there are more items than hints: tapping it asks for the full list.
 */
@Composable
internal fun AmuseHintSeeAllContent(onSeeAllClick: () -> Unit) {
    IconButton(onClick = onSeeAllClick) {
        // Uses the same see-all string as the menu's see-all row for its accessibility
        // description.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.List,
            contentDescription = stringResource(R.string.amuse_module_item_list_see_all),
        )
    }
}

/**
 * The hint menu: one row per filtered item (picking it fills the field and reports the item), then
 * a "see all" row when seeing all is enabled and the hints do not hold every item.
 */
internal fun AmuseHintDropdownContent(
    seeAllEnabled: Boolean,
    hintLimit: Int,
    focusManager: FocusManager,
    onSeeAllClick: () -> Unit,
    filteredItemListPairedState: MutableState<List<Pair<Int, String>>>,
    inputState: MutableState<TextFieldValue>,
    itemListPairedState: MutableState<List<Pair<Int, String>>>,
    onItemClick: (Pair<Int, String>) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    filteredItemListPairedState.value.forEach { item ->
        DropdownMenuItem(
            text = { Text(text = item.second) },
            onClick = {
                inputState.value = TextFieldValue(text = item.second, selection = TextRange(item.second.length))
                onItemClick(item)
                focusManager.clearFocus()
            },
        )
    }
    if (seeAllEnabled && hintLimit < itemListPairedState.value.size) {
        // Clears focus first and then asks for the full list, while the item rows report their
        // pick before clearing focus.
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.amuse_module_item_list_see_all)) },
            onClick = {
                focusManager.clearFocus()
                onSeeAllClick()
            },
        )
    }
}
