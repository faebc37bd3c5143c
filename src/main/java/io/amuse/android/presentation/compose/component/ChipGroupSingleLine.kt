/*
 * Renders a titled, horizontally scrollable single row of filter chips, one for each string in
 * items, with the chip at selectedIndex marked as selected. Selection is not stored here. A click
 * only reports the chip's index through onChipClick, and the caller must pass back a new
 * selectedIndex for the highlight to move.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChipGroupSingleLine(
    title: String = "Chips",
    items: List<String> = emptyList(),
    selectedIndex: Int = 0,
    onChipClick: (Int) -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title)
        // rememberScrollState keeps the scroll offset across recompositions, and chips that exceed
        // the width scroll sideways instead of wrapping.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An out-of-range selectedIndex, such as the default 0 with an empty list or -1,
            // leaves no chip selected.
            items.forEachIndexed { index, chip ->
                FilterChip(
                    selected = selectedIndex == index,
                    onClick = { onChipClick(index) },
                    modifier = Modifier.padding(horizontal = 0.dp)
                ) {
                    Text(text = chip)
                }
                // A spacer follows every chip, including the last, so the row ends with 8 dp of
                // trailing space.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
