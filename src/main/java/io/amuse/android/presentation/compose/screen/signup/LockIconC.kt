/*
 * Emits a grey lock icon while the locked state is true and leaves the slot empty when it is
 * false.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource

import io.amuse.android.R

@Composable
internal fun LockIconC(locked: State<Boolean>) {
    // Reading value in composition means this composable recomposes each time the flag changes.
    if (locked.value) {
        Icon(
            painter = rememberVectorPainter(image = Icons.Default.Lock),
            contentDescription = null,
            tint = colorResource(R.color.grey_3),
        )
    }
}
