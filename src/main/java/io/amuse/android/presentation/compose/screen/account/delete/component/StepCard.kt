/*
 * Lays out one full-screen card with a fixed-height header image, a title, a tappable body, an
 * optional action button and an optional "next" button. The String overload wraps its text in an
 * AnnotatedString with no annotations and passes everything to the AnnotatedString overload, which
 * does all the layout. A tap on the body opens the URI stored in an annotation at the tapped
 * position. lineBreak helps callers build multi-paragraph AnnotatedString bodies before they pass
 * them in.
 */
package io.amuse.android.presentation.compose.screen.account.delete.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appFontFamily
import io.amuse.android.presentation.compose.component.button.AmuseTextButton

/**
 * Plain-text overload. Its showNavigateNext defaults to false, while the AnnotatedString overload
 * defaults it to true, so omitting the flag gives different results depending on the body type
 * passed.
 */
@Composable
fun StepCard(
    titleText: String,
    bodyText: String,
    buttonText: String = "",
    buttonClick: () -> Unit = {},
    showNavigateNext: Boolean = false,
    navigateNext: () -> Unit = {}
) {
    // The string carries no annotations, so taps on a body built here never open a URI.
    val body = AnnotatedString.Builder().apply {
        append(bodyText)
    }.toAnnotatedString()

    StepCard(titleText, body, buttonText, buttonClick, showNavigateNext, navigateNext)
}

@Composable
fun StepCard(
    titleText: String = "",
    bodyText: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
    buttonText: String = "",
    buttonClick: () -> Unit = {},
    showNavigateNext: Boolean = true,
    navigateNext: () -> Unit = {}
) {

    // This is read during composition because the onClick lambda below is not composable and
    // cannot read a CompositionLocal itself.
    val uriHandler = LocalUriHandler.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MixTapeColors.surface4)
    ) {
        // All five refs are created up front so each constrainAs block can link to them, even when
        // the optional buttons are not shown.
        val (picture, title, body, button, navigate) = createRefs()

        Image(
            painter = painterResource(R.drawable.delete_account_header),
            contentDescription = "image",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .constrainAs(picture) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the height is fixed. With ContentScale.Fit the drawable is scaled to
                    // fit within 200dp without cropping, and the start/end links centre it
                    // horizontally.
                    height = Dimension.value(200.dp)
                }
        )

        Text(
            titleText,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = appFontFamily(),
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Normal,
                color = MixTapeColors.onSurfaceDefault,
                lineHeight = 24.sp
            ),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(picture.bottom, 24.dp)
                start.linkTo(parent.start, 24.dp)
            }
        )

        // onClick receives the tapped character offset. Querying the zero-width range [it, it]
        // returns the annotations that cover that offset. The first one's item is opened as a URI
        // whatever its tag, and a tap outside any annotation does nothing.
        ClickableText(
            bodyText,
            onClick = {
                bodyText.getStringAnnotations(
                    start = it,
                    end = it
                ).firstOrNull()?.let { urlAnnotation ->
                    uriHandler.openUri(urlAnnotation.item)
                }
            },
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = appFontFamily(),
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Normal,
                color = MixTapeColors.onSurfaceMuted1,
                lineHeight = 24.sp,
            ),
            modifier = Modifier.constrainAs(body) {
                top.linkTo(title.bottom, 24.dp)
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                // fillToConstraints stretches the body between the two 24dp margins, so long text
                // wraps inside them.
                width = Dimension.fillToConstraints
            }
        )

        // An empty buttonText, which is the default, leaves the action button out of the layout
        // entirely.
        if (buttonText.isNotEmpty()) {
            AmuseTextButton(
                text = buttonText.uppercase(),
                modifier = Modifier
                    .constrainAs(button) {
                        top.linkTo(body.bottom, 24.dp)
                        end.linkTo(parent.end, 24.dp)
                    }
                    .height(48.dp),
                onClick = buttonClick
            )
        }

        if (showNavigateNext) {
            AmuseTextButton(
                text = stringResource(R.string.amuse_app_generic_next).uppercase(),
                modifier = Modifier
                    .constrainAs(navigate) {
                        // The next button is anchored to the parent's bottom rather than to the
                        // body, so it stays in the bottom-right corner however long the body is.
                        bottom.linkTo(parent.bottom, 24.dp)
                        end.linkTo(parent.end, 24.dp)
                    },
                onClick = navigateNext
            )
        }
    }
}

/**
 * Appends count newline characters. For example, lineBreak(2) adds "\n\n", which leaves one blank
 * line between paragraphs. A count of zero or less appends nothing because repeat runs no
 * iterations.
 */
fun AnnotatedString.Builder.lineBreak(count: Int) {
    repeat(count) {
        append("\n")
    }
}
