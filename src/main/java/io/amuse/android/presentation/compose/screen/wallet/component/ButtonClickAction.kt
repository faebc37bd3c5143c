/*
 * Returns the given click lambda unchanged, so the caller's handler runs as is.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

internal fun buttonClickAction(buttonClick: () -> Unit): () -> Unit {
    return buttonClick
}
