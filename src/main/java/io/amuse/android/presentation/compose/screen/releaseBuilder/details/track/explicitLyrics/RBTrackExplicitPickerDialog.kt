/*
 * Bottom sheet for picking a track's explicit-lyrics type. BottomSheetDialog hosts a
 * header-and-description surface with rounded top corners. Inside it, a column lists one radio row
 * per entry of explicitTypeList, in list order. The row equal to preselectedType shows as checked,
 * and tapping a row reports its type through onTypeSelect. No selection is held here, so the
 * checked mark changes only when the caller passes a new preselectedType.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.explicitLyrics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialog
import io.amuse.android.presentation.compose.component.bottomSheetDialog.HeaderDescriptionSurfaceTemplate
import io.amuse.android.presentation.compose.component.selectors.RadioButtonWithTextAndDescriptionComponent

@Composable
fun RBTrackExplicitLyricsPickerDialog(
    preselectedType: TrackExplicitType?,
    explicitTypeList: List<TrackExplicitType>,
    onTypeSelect: (TrackExplicitType) -> Unit,
    onDismiss: () -> Unit,
) {
  // The same onDismiss goes to both the dialog and the surface, so both dismiss paths reach the
  // caller.
  BottomSheetDialog(
      onDismiss = onDismiss
  ) {
    HeaderDescriptionSurfaceTemplate(
        header = stringResource(R.string.release_track_explicit_lbl_explicit_lyrics_title),
        description = stringResource(R.string.release_track_explicit_lbl_explicit_lyrics_subtitle),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        onDismiss = onDismiss
    ) {
      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        // An empty list shows only the header and description, and a null preselectedType leaves
        // every row unchecked.
        explicitTypeList.forEach { explicitType ->
          RadioButtonWithTextAndDescriptionComponent(
              text = explicitType.getStringTitleFromRes(),
              description = explicitType.getStringDescriptionFromRes(),
              checked = (explicitType == preselectedType),
              onClick = { onTypeSelect(explicitType) }
          )
          // The spacer follows every row, including the last, so there is always 24dp below the
          // final option.
          Spacer(modifier = Modifier.height(24.dp))
        }
      }
    }
  }
}
