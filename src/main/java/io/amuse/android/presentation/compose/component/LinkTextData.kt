/*
 * One LinkText piece; when tag and annotation are set, the tag's text within text becomes a link.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.ui.text.AnnotatedString

data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
