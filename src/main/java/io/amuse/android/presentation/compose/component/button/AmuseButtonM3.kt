package io.amuse.android.presentation.compose.component.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The app's filled Material 3 button. While isLoading, a progress indicator takes the place of the
 * text.
 */
@Composable
fun AmuseButtonM3(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    buttonColor: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
) {
    val onClickWithDebounce by remember(onClick) {
        mutableStateOf(onClick.debouncePerformClick())
    }
    Button(
        modifier = modifier,
        onClick = onClickWithDebounce,
        enabled = enabled,
        colors = buttonColor,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
