package io.amuse.android.presentation.compose.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

fun AnnotatedString.Builder.appendLink(
    text: String,
    tag: String,
    annotation: String,
    color: Color
) {
    append(text)
    // Finds the first occurrence of the tag in the newly appended text only; if it is absent,
    // start becomes -1.
    val start = toAnnotatedString().text.indexOf(tag, length - text.length)
    val end = start + tag.length
    addStyle(
        SpanStyle(color = color, textDecoration = TextDecoration.Underline),
        start = start,
        end = end
    )
    addStringAnnotation(
        tag = tag,
        annotation = annotation,
        start = start,
        end = end
    )
}
