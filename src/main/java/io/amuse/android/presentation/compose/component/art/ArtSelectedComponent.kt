/*
 * Shows a 150dp, rounded, center-cropped image that Coil loads from imageUrl, calls onClick when
 * it is tapped, and draws a shimmer placeholder over it while isLoading is true. Below the image,
 * a caption about picking another image animates in. A remembered flag drives the caption, and a
 * LaunchedEffect sets that flag after the composable first enters composition.
 */
package io.amuse.android.presentation.compose.component.art

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.PlaceholderHighlight
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

@Composable
fun ArtSelectedComponent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    imageUrl: String = "",
    onClick: () -> Unit = {},
) {
    // Starting false hides the caption on the first frame, so AnimatedVisibility animates it in
    // instead of showing it at once. The flag is remembered without a key, so it survives imageUrl
    // changes and stays true once set.
    var isSupportingTextVisible by remember { mutableStateOf(false) }
    // Restarts whenever imageUrl changes, but it only ever sets true, so later restarts change
    // nothing. It also runs for the empty default URL, so the caption appears whether or not an
    // image loads.
    LaunchedEffect(imageUrl) {
        isSupportingTextVisible = true
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image takes a fresh modifier, so any size or padding on the caller's modifier
        // applies only to the Column, not again to the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            contentDescription = stringResource(id = R.string.amuse_app_account_profile_picture),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(150.dp)
                .clickable { onClick() }
                .placeholder(
                    color = MixTapeColors.surface5,
                    visible = isLoading,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(height = 8.dp))
        // Inside a Column this uses the default vertical expand-and-fade transition, so the
        // caption takes no height until it becomes visible.
        AnimatedVisibility(
            visible = isSupportingTextVisible,
        ) {
            Text(
                text = stringResource(id = R.string.amuse_app_account_edit_tap_to_pick_another_image_info),
                color = MixTapeColors.onSurfaceMuted2,
                style = appTypography().caption,
            )
        }
    }
}
