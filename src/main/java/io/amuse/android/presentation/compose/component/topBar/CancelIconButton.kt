package io.amuse.android.presentation.compose.component.topBar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Close icon of a full-screen dialog; by default a tap acts as a back press.
 */
@Composable
fun CancelIconButton(onClick: (() -> Unit)? = null) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = { onClick?.invoke() ?: backDispatcher?.onBackPressed() }) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
