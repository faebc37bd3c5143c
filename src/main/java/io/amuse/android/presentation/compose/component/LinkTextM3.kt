package io.amuse.android.presentation.compose.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

@Composable
fun LinkTextM3(
    modifier: Modifier = Modifier,
    linkTextData: List<LinkTextDataM3>,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    paragraphStyle: ParagraphStyle? = null,
    contentDescription: String = "",
) {
    val annotatedString = createAnnotatedStringM3(linkTextData, paragraphStyle)

    Text(
        text = annotatedString,
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        },
        style = style,
    )
}

@Composable
private fun createAnnotatedStringM3(
    linkTextDataList: List<LinkTextDataM3>,
    paragraphStyle: ParagraphStyle? = null,
): AnnotatedString {
    return buildAnnotatedString {
        linkTextDataList.forEach { linkTextData ->
            when {
                // A url takes precedence, so an entry with both url and onClick opens the url and
                // never calls onClick.
                linkTextData.url != null -> {
                    withLink(LinkAnnotation.Url(linkTextData.url!!)) {
                        append(linkTextData.text)
                    }
                }

                linkTextData.onClick != null && linkTextData.tag != null -> {
                    processLinkTextData(linkTextData)
                }

                else -> {
                    append(linkTextData.text)
                }
            }
        }
        // Applied after all appends so that length covers the whole built text.
        paragraphStyle?.let { addStyle(style = it, start = 0, end = length) }
    }
}

fun AnnotatedString.Builder.createClickableLink(
    tag: String,
    onClick: () -> Unit,
): String {
    withLink(
        LinkAnnotation.Clickable(tag = tag) { onClick() },
    ) {
        // The visible link text is the tag itself, not a separate label.
        append(tag)
    }

    return tag
}

fun AnnotatedString.Builder.processLinkTextData(linkTextData: LinkTextDataM3) {
    val tag = linkTextData.tag
    val onClick = linkTextData.onClick

    if (tag != null && onClick != null) {
        // Splits the text around the tag; when it is not surrounded on both sides,
        // the tag goes at the end or the start depending on where it was found.
        val parts = linkTextData.text.split(tag, limit = 2)
        // Splitting at the first occurrence yields two parts, e.g. text "Read terms" and tag "terms"
        // give ["Read ", ""], so the tag sits between them; text without the tag falls to the branches
        // below.
        val formattedParts =
            if (parts.size == 2) {
                listOf(parts[0], tag, parts[1])
            } else if (linkTextData.text.indexOf(tag) > linkTextData.text.length / 2) {
                listOf(parts[0], tag)
            } else {
                listOf(tag, parts[0])
            }

        formattedParts.forEach { part ->
            if (part == tag) {
                createClickableLink(part, onClick)
            } else {
                append(part)
            }
        }
    }
}
