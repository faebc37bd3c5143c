/*
 * Renders a list of text pieces as one caption in which tagged pieces get underlined,
 * primary-coloured link spans. createAnnotatedString joins the pieces, then styles and annotates
 * the tag text within each piece that has both a tag and an annotation. LinkText passes the result
 * to ClickableText. On a tap, the handler looks up that piece's annotation at the tapped offset
 * for each tagged piece and calls its onClick with the range it finds.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    linkTextData: List<LinkTextData>,
    style: TextStyle = MaterialTheme.typography.caption,
    paragraphStyle: ParagraphStyle? = null,
    contentDescription: String = ""
) {
    val annotatedText = createAnnotatedString(linkTextData, paragraphStyle)

    // Keyed on both inputs, so the click lambda is rebuilt only when the data or the built text
    // changes.
    val clickableText = remember(linkTextData, annotatedText) {
        { offset: Int ->
            linkTextData.forEach { tagData ->
                if (tagData.tag != null && tagData.annotation != null) {
                    // start and end both equal offset, so only annotations with this tag whose
                    // range covers the tapped character match, and only the first match goes to
                    // onClick.
                    annotatedText.getStringAnnotations(
                        tag = tagData.tag,
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let { tagData.onClick?.invoke(it) }
                }
            }
        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        },
        style = style,
        onClick = clickableText
    )
}

@Composable
private fun createAnnotatedString(
    list: List<LinkTextData>,
    style: ParagraphStyle? = null
): AnnotatedString = buildAnnotatedString {
    for (linkTextData in list) {
        if (linkTextData.tag != null && linkTextData.annotation != null) {
            append(linkTextData.text)
            // The tag text itself marks the span that becomes the link
            val startIndex = toAnnotatedString().text.indexOf(linkTextData.tag, length - linkTextData.text.length)
            val endIndex = startIndex + linkTextData.tag.length
            // If the tag does not occur in the piece, startIndex is -1 and the piece stays plain
            // text.
            if (startIndex >= 0 && endIndex >= 0) {
                addStyle(
                    SpanStyle(
                        color = MaterialTheme.colors.primary,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = startIndex,
                    end = endIndex
                )
                addStringAnnotation(
                    tag = linkTextData.tag,
                    annotation = linkTextData.annotation,
                    start = startIndex,
                    end = endIndex
                )
            }
        } else {
            append(linkTextData.text)
        }
    }
    // Runs after every piece is appended, so the paragraph style covers the whole text.
    if (style != null)
        addStyle(style, 0, toAnnotatedString().length)
}
