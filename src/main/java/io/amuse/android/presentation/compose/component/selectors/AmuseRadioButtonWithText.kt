/*
 * Draws a labelled radio button inside a rounded, padded, clickable column. Tapping the column or
 * the button itself reports the label text through onClick. The caller owns the selection state
 * and must pass the updated `selected` back in.
 */
package io.amuse.android.presentation.compose.component.selectors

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
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun AmuseRadioButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: (String) -> Unit
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners. The 48dp minimum
    // height governs unless the text is taller.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(role = Role.RadioButton) {
                // The callback gets the label itself, so two options with the same text cannot be
                // told apart by the caller.
                onClick(text)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12dp spacers above and below the 20dp button add up to 44dp.
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The button keeps its own handler, so a tap on it reports the same text.
            RadioButton(
                selected = selected,
                onClick = {
                    onClick(text)
                },
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.size(14.dp))
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MixTapeColors.onBackground,
                fontWeight = FontWeight.Normal,
                style = amuseTypography().body1
            )
            // The trailing gap keeps the text off the right edge.
            Spacer(Modifier.size(14.dp))
        }
        Spacer(Modifier.height(12.dp))
    }
}
