/*
 * Renders a single-line search input with no built-in outline, whose text and hint follow the
 * caller's color and font size. The caller owns the text: the field shows value and only reports
 * each edit through onValueChange, so it changes only when the caller passes a new value. The
 * decoration box lays out, in one row, the optional leading icon, the text area and the optional
 * trailing icon.
 */
package io.amuse.android.presentation.compose.component.phone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import io.amuse.android.R

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,

    value: String,
    textColor: Color = Color.Black,
    onValueChange: (String) -> Unit,

    hint: String = stringResource(id = R.string.amuse_app_search),
    fontSize: TextUnit = MaterialTheme.typography.body2.fontSize
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        textStyle = LocalTextStyle.current.copy(
            color = textColor,
            fontSize = fontSize
        ),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { innerTextField ->
            Row(modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,) {

                leadingIcon?.invoke()

                // Weight 1f gives the text area all the width the icons leave, which pushes the
                // trailing icon to the right edge.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The hint shows only while value is empty. It is drawn before innerTextField,
                    // so both sit at the box's top start and the cursor is drawn over the hint.
                    if (value.isEmpty()) {
                        Text(
                            text = hint,
                            style = LocalTextStyle.current.copy(
                                color = textColor,
                                fontSize = fontSize
                            )
                        )
                    }
                    innerTextField()
                }

                trailingIcon?.invoke()
            }
        }
    )
}
