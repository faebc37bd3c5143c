/*
 * Maps any full width to the negated SLIDE_HORIZONTAL_OFFSET_EXTRA, ignoring the width argument.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

private object SlideInOffsetShort : (@JvmSuppressWildcards Int) -> @JvmSuppressWildcards Int {
    override fun invoke(fullWidth: Int) = -SLIDE_HORIZONTAL_OFFSET_EXTRA
}
