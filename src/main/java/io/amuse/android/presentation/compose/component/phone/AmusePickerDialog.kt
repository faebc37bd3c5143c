/*
 * Shows a modal dialog with a title, a muted description, a search field and a scrollable list of
 * picker items, each row showing the item's leading icon text and its title. Typing in the search
 * field narrows the list by a case-insensitive substring match on item titles. Tapping a row
 * reports that item's position in the full, unfiltered items list, so callers can index their own
 * list whatever the current filter. The search text lives in remembered state and is reset to
 * empty whenever this function body runs with keepSearch false.
 */
package io.amuse.android.presentation.compose.component.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

@Composable
fun AmusePickerDialog(
    title: String,
    description: String = "",
    modifier: Modifier = Modifier,
    items: List<AmusePickerDialogModel>,
    onDismissRequest: () -> Unit,
    onSelected: (index: Int) -> Unit,
    keepSearch: Boolean,
) {
    // Remembered, so the query survives recompositions while this composable stays in composition,
    // and starts empty when it enters.
    var searchValue by remember { mutableStateOf("") }
    // Runs each time this function body re-executes, for example when a parameter changes; with
    // keepSearch false any typed query is cleared at that point.
    if (!keepSearch) {
        searchValue = ""
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(25.dp)),
            color = MaterialTheme.colors.onSurface,
        ) {
            // Only the Scaffold's bottom inset is taken as padding; the other three sides use a
            // fixed 16dp.
            Scaffold { scaffold ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = MixTapeColors.surface4,
                        )
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = scaffold.calculateBottomPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        style = appTypography().h6,
                    )
                    Text(
                        text = description,
                        color = MixTapeColors.onSurfaceMuted2,
                        style = appTypography().body2,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Each edit is written straight into searchValue, which re-filters the list
                    // below on the next composition.
                    SearchTextField(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(color = MixTapeColors.surface6)
                            .height(40.dp),
                        value = searchValue,
                        onValueChange = { newValue -> searchValue = newValue },
                        fontSize = 16.sp,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    LazyColumn {
                        // An empty query shows items unchanged; otherwise both title and query are
                        // lowercased, so the query "sw" matches the title "Sweden". The onClick in
                        // each row uses indexOf on the full list, which returns the first element
                        // equal to the item, so of two equal items the first one's index is
                        // reported.
                        itemsIndexed(if (searchValue.isEmpty()) items else items.filter { picker -> picker.title.lowercase().contains(searchValue.lowercase()) }) { _, item ->
                            Row(
                                modifier = Modifier
                                    .padding(18.dp)
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick = { onSelected(items.indexOf(item)) },
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The leading icon is drawn as plain text before the padded title.
                                Text(text = item.leadingIcon)
                                Text(
                                    text = item.title,
                                    modifier = Modifier.padding(horizontal = 18.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
