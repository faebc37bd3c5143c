/*
 * Shows the track version field's validation errors below it, inside a column, and animates the
 * block in and out. It reads the current ValidationModel from a State and shows the block only
 * when a model exists and is invalid. Each error becomes one caption in the theme's error colour.
 * The remixer error is drawn as link text whose link opens an info URL; every other error is plain
 * text from the formatter.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.LinkTextData
import io.amuse.android.presentation.compose.component.LinkText
import io.amuse.android.presentation.compose.validation.ValidationErrorFormatter

@Composable
internal fun ColumnScope.RBTrackVersionValidationErrors(
    versionValidationModelDelegate: State<ValidationModel?>,
    errorFormatter: ValidationErrorFormatter,
) {
    val versionValidation = versionValidationModelDelegate.value
    // Both checks are needed: a null model means nothing has been validated yet, so the block
    // stays hidden, and the null check lets isValid be read without a safe call.
    AnimatedVisibility(visible = versionValidation != null && !versionValidation.isValid) {
          // The delegate is read again inside the content; if the model or its list turns null,
          // for example while the block animates out, no rows are drawn.
          val errorList = versionValidationModelDelegate.value?.validationErrorList
          errorList?.forEach { validationError: ValidationError ->
            when (validationError) {
                // Remixer errors come with a "read more" link to the info page
                ValidationError.TrackVersionErrorRemixer -> {
                  // CompositionLocal values can only be read during composition, so the handler is
                  // captured here for use in the non-composable click lambda.
                  val uriHandler = LocalUriHandler.current
                  val errorText = errorFormatter.formatError(e = validationError)
                  // The tag is the localized "read more" text and the annotation is the info URL
                  // string; a click passes span.item to openUri.
                  val errorLinks = listOf(
                      LinkTextData(
                          text = errorText,
                          tag = stringResource(id = R.string.amuse_app_rb_track_artist_remixer_validation_message_read_more),
                          annotation = stringResource(id = R.string.amuse_app_rb_track_artist_remixer_info_url),
                          onClick = { span -> uriHandler.openUri(uri = span.item) }
                      )
                  )

                  LinkText(
                      modifier = Modifier
                          .padding(horizontal = 14.dp, vertical = 8.dp)
                          .fillMaxWidth(),
                      linkTextData = errorLinks,
                      style = amuseTypography().caption.copy(color = MaterialTheme.colors.error)
                  )
                }
                else -> {
                  // This uses the same padding and style as the remixer link text, so both kinds
                  // of error line up.
                  Text(
                      modifier = Modifier
                          .padding(horizontal = 14.dp, vertical = 8.dp)
                          .fillMaxWidth(),
                      text = errorFormatter.formatError(e = validationError),
                      style = amuseTypography().caption.copy(color = MaterialTheme.colors.error)
                  )
                }
            }
          }
    }
}
