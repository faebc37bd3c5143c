/*
 * One text piece with an optional tag, URL and a no-argument click callback.
 */
package io.amuse.android.presentation.compose.component

data class LinkTextDataM3(
    val text: String,
    val tag: String? = null,
    val url: String? = null,
    val onClick: (() -> Unit)? = null
)
