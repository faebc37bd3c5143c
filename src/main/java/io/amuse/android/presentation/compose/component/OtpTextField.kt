/*
 * Renders a one-time-code entry as a row of fixed-width boxes drawn over a single BasicTextField.
 * OtpTextField passes the value, keyboard settings and change callback straight through, and in
 * the decoration lambda draws otpCount CharView boxes from value.text. Each CharView works out
 * from its index and the current text length whether it shows a character, stays blank, or is
 * highlighted as the box awaiting the next character.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors

@Composable
private fun CharView(index: Int, text: String) {
    // The box whose index equals the text length is the next to fill: with "12" the box at index 2
    // is highlighted. Once the text is otpCount long or longer, no box matches.
    val isFocused = index == text.length
    val focusRequester = remember { FocusRequester() }
    // Keyed on isFocused, so focus is requested or freed only when this box's state flips, not on
    // every recomposition.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            focusRequester.requestFocus()
        } else {
            focusRequester.freeFocus()
        }
    }
    // The active box and every later box stay blank; earlier boxes show their own character, e.g.
    // index 1 of "12" shows "2".
    val char = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> text[index].toString()
    }
    Text(
        text = char,
        modifier = Modifier
            .focusRequester(focusRequester)
            .width(40.dp)
            .border(
                1.dp,
                if (isFocused) colorResource(id = R.color.primary) else MixTapeColors.shadedGray,
                RoundedCornerShape(8.dp)
            )
            .padding(2.dp),
        color = colorResource(if (isFocused) R.color.primary else R.color.onSurface),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h4
    )
}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    otpCount: Int = 6,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Next
    ),
    onValueChange: (TextFieldValue) -> Unit = {}
) {
    // Input is reported to onValueChange unchanged, so this code does not cap the text at
    // otpCount.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Only otpCount boxes are drawn, so characters past that count are not shown; the
            // spacer also follows the last box.
            repeat(otpCount) {
                CharView(it, value.text)
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
