/*
 * Two overloads of a text field with a suggestion dropdown, plus two slot helpers and a debounced
 * click modifier. The lambda overload reads the focus state from the shared interaction source,
 * resolves its text with it, and delegates to the string overload. The string overload keeps the
 * edit state, builds an index-keyed map of suggestions, and refilters it on every input change. It
 * opens the dropdown only while the field is focused and has matches. Rendering is delegated to
 * AmuseHintExposedDropdownContent, which gets the same interaction source so that focus and
 * dropdown stay in step.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.composed

@Composable
fun AmuseHintTextFieldM3(
    value: (Boolean) -> String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    hideHintWhenBlank: Boolean = false, // Hide hint if input is empty
    hintLimit: Int = 3,
    showHint: Boolean = false,
    onHintClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    itemListProvider: () -> List<String> = { emptyList() },
    itemAt: (Int) -> Unit = { index ->
        itemListProvider()[index]
    },
) {
    // The text is computed from the current focus, so the caller can show different text while
    // editing, and it is recomputed whenever focus changes.
    AmuseHintTextFieldM3(
        value = value.invoke(interactionSource.collectIsFocusedAsState().value),
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        hideHintWhenBlank = hideHintWhenBlank,
        hintLimit = hintLimit,
        showHint = showHint,
        onHintClick = onHintClick,
        interactionSource = interactionSource,
        itemListProvider = itemListProvider,
        itemAt = itemAt,
    )
}


@Composable
fun AmuseHintTextFieldM3(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    hideHintWhenBlank: Boolean = false, // Hide hint if input is empty
    hintLimit: Int = 3,
    showHint: Boolean = false,
    onHintClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    itemListProvider: () -> List<String> = { emptyList() },
    itemAt: (Int) -> Unit = { index ->
        itemListProvider()[index]
    },
) {
    val focusManager = LocalFocusManager.current
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on value, so any external value change resets the edit state and places the caret at
    // the end; for "abc" the selection is TextRange(3, 3).
    val inputState = remember(value) {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = if (value.isEmpty()) TextRange.Zero else TextRange(
                    value.length, value.length
                )
            )
        )
    }
    val input by inputState

    // Using a stable map to preserve index-key relationship
    val itemListPaired by remember(itemListProvider) {
        // The list is read once per provider instance. Each original position becomes the key, so
        // later filtering and sorting still resolve to the caller's index.
        mutableStateOf(itemListProvider().withIndex().associate { it.index to it.value })
    }
    var filteredItemListPaired by remember { mutableStateOf<Map<Int, String>>(emptyMap()) }

    // Reruns on every TextFieldValue change, including a caret-only move. The filter ignores case;
    // the sort puts case-sensitive prefix matches first, then orders by match position, and keeps
    // hintLimit entries. For example, items ["Pop Rock", "Rock", "Hard Rock Live"], input "Rock"
    // and hintLimit 2 give {1: "Rock", 0: "Pop Rock"}. With hideHintWhenBlank and empty input the
    // result is empty.
    LaunchedEffect(input) {
        filteredItemListPaired = itemListPaired
            .takeIf { !(hideHintWhenBlank && input.text.isEmpty()) }
            ?.filter { it.value.contains(input.text, ignoreCase = true) }
            ?.toList()
            ?.sortedWith(
                compareBy<Pair<Int, String>> { !it.second.startsWith(input.text) }
                    .thenBy { it.second.indexOf(input.text) }
            )
            ?.take(hintLimit)
            ?.associate { it.first to it.second }
            ?: emptyMap()
    }

    val showDropdownState = remember(input.text, filteredItemListPaired) {
        // isFocused is delegated state read inside derivedStateOf, so focus changes update the
        // result without changing the remember keys. All three conditions must hold for the menu
        // to open.
        derivedStateOf {
            !(input.text.isBlank() && hideHintWhenBlank) &&
                    filteredItemListPaired.isNotEmpty() &&
                    isFocused
        }
    }
    val showDropdown by showDropdownState

    // Passed to the content as lastTextValueState. It resets together with inputState whenever
    // value changes.
    val textState = remember(value) { mutableStateOf(value) }

    // Any expand or collapse request clears focus. That turns isFocused false, which in turn
    // closes the dropdown.
    ExposedDropdownMenuBox(
        expanded = showDropdown,
        onExpandedChange = {
            focusManager.clearFocus()
        },
        modifier = modifier,
    ) {
        // The returned composable is invoked with the menu box scope as its receiver. A clicked
        // suggestion reports its original list index, taken from the pair key, to itemAt.
        AmuseHintExposedDropdownContent(
            inputState = inputState,
            lastTextValueState = textState,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            seeAllEnabled = showHint,
            hintLimit = hintLimit,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            focusManager = focusManager,
            itemListPairedState = remember(itemListPaired) { mutableStateOf(itemListPaired.toList()) },
            onSeeAllClick = onHintClick,
            isHintShownState = showDropdownState,
            filteredItemListPairedState = remember(filteredItemListPaired) { mutableStateOf(filteredItemListPaired.toList()) },
            onItemClick = { itemAt(it.first) },
        )(this)
    }
}

/**
 * Returns the icon only when showHint and isBlocked are both true; in every other case it returns
 * null, so no trailing icon is shown.
 */
@Composable
fun hideTrailingIconWhenSeeAllIsBlocked(
    showHint: Boolean,
    isBlocked: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
): (@Composable () -> Unit)? = if (showHint && isBlocked) trailingIcon else null

/**
 * Returns null whenever showHint is true, so the supporting text and the hint never appear
 * together.
 */
@Composable
fun hideSupportingTextOnHintShown(
    showHint: Boolean,
    supportingText: (@Composable () -> Unit)?,
): (@Composable () -> Unit)? = if (showHint) null else supportingText

fun Modifier.debouncedClickable(
    debounceTime: Long = 1000L,
    onClick: () -> Unit,
): Modifier {
    return this.composed {
        // Starts at zero, so the first click always fires because the elapsed time is huge. The
        // value is kept per composed instance of the modifier.
        var lastClickTime by remember { mutableStateOf(0L) }
        clickable {
            val currentTime = System.currentTimeMillis()
            // Only clicks that pass this check update lastClickTime; ignored clicks do not extend
            // the window. With the default of 1000 ms, clicks at 5000, 5600 and 6000 fire at 5000
            // and 6000, since 6000 − 5000 = 1000.
            if (currentTime - lastClickTime >= debounceTime) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }
}
