/*
 * Renders a validation error line below an 8 dp gap, in the error colour and end-aligned, for use
 * inside an AnimatedVisibility block.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

class CreateArtistValidationMessage(
    private val spotifyArtistValidationModel : ValidationModel?,
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called where that
     * scope is the receiver, such as inside AnimatedVisibility content.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Top arrangement and start alignment stack the spacer above the text without extra
        // centring.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keeps 8 dp between the content above and the message as it animates in.
            Spacer(modifier = Modifier.height(8.dp))
            // A null model or a null errorMessage both give an empty string, so the Text stays in
            // the layout but shows nothing.
            Text(
                text = spotifyArtistValidationModel?.errorMessage.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = MixTapeColors.error2,
                style = amuseTypography().body2,
                textAlign = TextAlign.End
            )
        }
    }
}
