/*
 * Builds the insights screen body: a padded row of two filter chips above a divider, followed by
 * NavigationOperator. The class takes its dependencies once and is then called like a composable
 * with the scaffold's padding. Both chips toggle the same bottom sheet, so one sheet serves both
 * the range and the store selection. The artist id, scroll state, nav controller and toolbar
 * callback are passed unchanged to NavigationOperator.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Chip
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.presentation.compose.insight.model.InsightDateRangeResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.amuse.android.presentation.compose.insight.screen.NavigationOperator
import io.amuse.android.presentation.compose.component.extension.toggle

class InsightScreenContent(
    private val scrollState: ScrollState,
    private val navController: NavHostController,
    private val toolbarUpdater: (String, Boolean, () -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val selectedRange: State<InsightDateRangeResource>,
    private val selectedStore: State<InsightStoreEntity?>,
    private val artistId: State<Long>
) {
    /**
     * Declared as an operator, so a holder can call an instance directly, for example
     * content(padding), inside a composition.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        Column() {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The click handler starts a coroutine on the scope given at construction, so
                    // the callback returns at once and the toggle runs inside that coroutine.
                    Chip(
                        onClick = {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.toggle()
                            }
                        },
                    ) {
                        // Reading .value here ties this label to the range state, so a new
                        // selection recomposes the chip with the new description.
                        Text(selectedRange.value.description)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Chip(
                        onClick = {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.toggle()
                            }
                        },
                    ) {
                        // The store state may be null, for example before stores load, and then
                        // the chip shows the fixed fallback label.
                        Text(selectedStore.value?.displayName ?: "Not loaded")
                    }
                }
                // The 1.dp height modifier sets the divider's thickness between the chip row and
                // the content below.
                Divider(
                    modifier = Modifier.height(1.dp),
                )
            }
            // The artist id is read at composition time, so a changed id recomposes
            // NavigationOperator with the new value.
            NavigationOperator(
                artistId.value,
                scrollState,
                navController,
                toolbarUpdater
            )
        }
    }
}
