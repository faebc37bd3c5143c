/*
 * Handles a tap on the terms annotation by opening the stored URI through the given UriHandler,
 * and does nothing when enabled is false.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

internal class TermsOfUseClickListener(
    private val enabled: Boolean,
    private val uriHandler: UriHandler,
    private val termsOfUse: String,
) : (AnnotatedString.Range<String>) -> Unit {
    override fun invoke(range: AnnotatedString.Range<String>) {
        if (enabled) {
            uriHandler.openUri(termsOfUse)
        }
    }
}
