/*
 * Shared string callback that ignores its argument and does nothing.
 */
package io.amuse.android.presentation.compose.screen.signup

private object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
