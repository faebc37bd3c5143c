/*
 * Accepts any string and does nothing with it, so the input is discarded.
 */
package io.amuse.android.presentation.compose.screen.account

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
