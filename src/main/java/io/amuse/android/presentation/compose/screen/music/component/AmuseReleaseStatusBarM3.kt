/*
 * Draws a horizontal row of status segments, one for each ReleaseStatusModel in list order. Each
 * segment is a thin rounded colored bar with optional centered title and subtitle text below it.
 * AmuseReleaseStatusBarM3 passes each model's color, title, subtitle and isActive to
 * AmuseStatusBarChain. AmuseStatusBarChain dims the whole segment when isActive is false.
 */
package io.amuse.android.presentation.compose.screen.music.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier is applied to the Row as given, and an empty list yields an empty Row.
 */
@Composable
fun AmuseReleaseStatusBarM3(
    modifier : Modifier,
    releaseStatusModelList : List<ReleaseStatusModel>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Every segment has weight 1f, so three models split the row into equal thirds, each third
        // including that segment's own padding. The 8dp start gap is skipped for index 0, so gaps
        // fall only between segments.
        releaseStatusModelList.forEachIndexed { index, release ->
            AmuseStatusBarChain(
                modifier = Modifier
                    .run { if(index != 0) padding(start = 8.dp) else this }
                    .weight(1f),
                color = release.color,
                title = release.title,
                subtitle = release.subtitle,
                isActive = release.isActive
            )
        }
    }
}

/**
 * With only a color given, the defaults draw a bar at full opacity with no text.
 */
@Composable
fun AmuseStatusBarChain(
    modifier: Modifier = Modifier,
    color: Color,
    title: String? = null,
    subtitle: String? = null,
    isActive: Boolean = true
) {
    // Alpha is appended after the caller's modifier so the weight and padding still apply. An
    // inactive segment draws its bar and both texts at 25% opacity.
    Column(
        modifier = modifier.then(if(!isActive) Modifier.alpha(0.25f) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Status 바
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(color)
                .fillMaxWidth()
                .height(4.dp)
        )

        // 상단 title 텍스트
        if(title != null) {
            // A null title or subtitle skips its Text entirely, so no 2dp gap is left. Long text
            // wraps to at most two lines and then ends in an ellipsis.
            Text(
                modifier = Modifier
                    .padding(top = 2.dp),
                text = title,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        // 상태 텍스트
        if(subtitle != null) {
            // The subtitle uses onSurfaceVariant and labelSmall to set it apart from the title
            // above.
            Text(
                modifier = Modifier
                    .padding(top = 2.dp),
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
