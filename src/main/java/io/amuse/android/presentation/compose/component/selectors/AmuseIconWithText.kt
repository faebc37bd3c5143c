/*
 * Draws one selectable option made of an emoji, a label and an optional lock badge. A tap on the
 * option passes its label text to onClick, so the caller tells options apart by their text. A tap
 * on the badge calls onLockClick instead. The option is exposed to accessibility services as a
 * radio button.
 */
package io.amuse.android.presentation.compose.component.selectors

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun AmuseEmojiWithText(
    modifier: Modifier = Modifier,
    text: String,
    emoji: String,
    selected: Boolean,
    locked: Boolean = false,
    onLockClick: () -> Unit = {},
    onClick: (String) -> Unit,
) {
    // The height is a minimum rather than fixed, so the option grows when the label wraps onto
    // several lines. The clip rounds the tap ripple's corners.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                role = Role.RadioButton,
                onClick = { onClick.invoke(text) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12dp spacers above and below the row pad the content inside the clickable area
        // without shrinking it.
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = emoji)
            Spacer(Modifier.size(14.dp))
            // The label takes all the width left by the emoji, the spacers and the badge, which
            // pushes the badge to the far end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MixTapeColors.onBackground,
                fontWeight = FontWeight.Normal,
                style = amuseTypography().body1,
            )
            // This spacer is kept even when the badge is hidden, so a long label still stops 14dp
            // short of the edge.
            Spacer(Modifier.size(14.dp))
            if (locked) {
                // The badge has its own clickable, so a tap on it is handled here and does not
                // reach the option's click. As a result, onClick is not called with the text.
                Image(
                    painter = painterResource(R.drawable.ic_badge_lock),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onLockClick.invoke()
                        }
                )
            }
        }
        Spacer(Modifier.height(12.dp))

    }
}
