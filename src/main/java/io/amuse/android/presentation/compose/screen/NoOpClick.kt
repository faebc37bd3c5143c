/*
 * Shared do-nothing click callback for controls that require a handler.
 */
package io.amuse.android.presentation.compose.screen

object NoOpClick : () -> Unit {
    override fun invoke() {
    }
}
