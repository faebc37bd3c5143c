/*
 * Draws an artist header in a ConstraintLayout. The banner is pinned to the top and spans the full
 * width. The avatar box, the name and the created date are each placed by passing their own refs
 * and the banner's ref to constraint helpers. One background color fills the layout and also draws
 * the avatar's ring.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import io.amuse.android.presentation.compose.component.avatar.AmuseAvatarM3

/**
 * The artist's header: the latest release's cover art as a banner, the artist's picture in a
 * round frame sitting on the banner's lower edge, the name beside it and the created-date line
 * under the banner.
 */
@Composable
fun ProfileHeader(
    modifier: Modifier = Modifier,
    name: String,
    createdDate: String,
    spotifyImage: String?,
    coverArt: String?,
    backgroundColor: Color,
) {
    // The same backgroundColor is used below for the avatar's border, so the ring matches the
    // header behind it.
    ConstraintLayout(modifier = modifier.background(backgroundColor)) {
        // A ref is declared for every child placed in the layout: banner, avatar box, name and
        // date.
        val (topBarRef, borderBoxRef, profileNameRef, createdDateRef) = createRefs()

        // The surfaceContainer background fills the 140 dp banner wherever the image draws
        // nothing, for example while coverArt is null or still loading.
        AsyncImage(
            model = coverArt,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(topBarRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints makes the width follow the start and end links, so the
                    // banner spans the full layout width instead of its content width.
                    width = Dimension.fillToConstraints
                }
                .height(140.dp)
                .background(MaterialTheme.colorScheme.surfaceContainer),
        )
        // The box is clipped to a circle first, and then a 4 dp ring in the header color is drawn
        // over the outer edge of the 88 dp avatar.
        Box(
            modifier = Modifier
                .constrainAs(borderBoxRef, startAnchoredToTopBar(topBarRef))
                .size(88.dp)
                .clip(CircleShape)
                .border(4.dp, backgroundColor, CircleShape),
        ) {
            // The avatar's size matches the box, so the clip and the ring line up with its edge.
            // textAvatar gets the name to show when no image is drawn.
            AmuseAvatarM3(textAvatar = name, size = 88.dp, imageUrl = spotifyImage)
        }
        // The name stays on one line and is cut with an ellipsis when it is too long.
        Text(
            text = name,
            modifier = Modifier
                .constrainAs(profileNameRef, nameAfterBorderBox(borderBoxRef, topBarRef))
                .padding(bottom = 8.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.headlineSmall,
        )
        // Placed through the name's ref and the banner's ref, in the muted onSurfaceVariant color.
        Text(
            text = createdDate,
            modifier = Modifier
                .constrainAs(createdDateRef, profileNameConstraints(profileNameRef, topBarRef))
                .padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
