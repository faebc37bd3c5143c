/*
 * A wheel-style picker: a snapping LazyColumn shows three rows, frames the middle one with two
 * dividers and fades the outer rows through a gradient mask. Every size is worked out once from
 * the text style and paddings. The column is three rows tall, with one row of content padding
 * above and below, so even the first and last items can reach the middle slot. Whenever the
 * snapped item's index changes, the matching element of itemsList is passed to onValueChange.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.component.lazyList.rememberSnapItemsInfo

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun <T> AmuseScrollablePicker(
    modifier: Modifier,
    itemsList: () -> List<T>,
    onValueChange: (T) -> Unit,
    startIndex: Int = 0,
    textStyle: TextStyle = LocalTextStyle.current,
    itemPaddings: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 14.dp),
    dividerColor: Color = MaterialTheme.colors.primary,
    toString: (T) -> String = { it.toString() }
) {
    // Because the top content padding is one row tall, the item at startIndex starts out in the
    // middle slot.
    val state = rememberLazyListState(startIndex)
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    val info = state.rememberSnapItemsInfo()
    val density = LocalDensity.current
    // These remembers have no keys, so they are computed only at first composition and keep their
    // values if itemPaddings or textStyle change later.
    val topPaddings by remember { mutableStateOf(itemPaddings.calculateTopPadding()) }
    val bottomPadding by remember { mutableStateOf(itemPaddings.calculateBottomPadding()) }
    val blendMask = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }

    val labelSize by remember {
        mutableStateOf(
            with(density) {
                // Turns the font size into dp using the font scale and rounds to a whole dp, e.g.
                // 16.sp at scale 1.3 gives 20.8 and then 21.dp.
                textStyle.fontSize.toDp().value.roundToInt().dp
            }
        )
    }

    // With the default paddings and a 16.dp label this is 14 + 16 + 14 = 44.dp, so the picker is
    // 132.dp tall.
    val itemHeight by remember { mutableStateOf(labelSize + topPaddings + bottomPadding) }
    // Three rows are visible: the selected one in the middle and one above and below it
    val pickerHeight by remember { mutableStateOf(itemHeight * 3) }

    // Reports the item snapped to the centre whenever it changes
    LaunchedEffect(key1 = Unit) {
        // A null index means no item is snapped yet and is skipped. distinctUntilChanged stops a
        // repeat report while the same row stays centred.
        snapshotFlow { info.currentItem?.index }
            .distinctUntilChanged()
            .collectLatest { index ->
                if (index == null) return@collectLatest
                // The list is read again when the index changes, so the value comes from the
                // current list, not from the one at launch.
                val itemList = itemsList()
                onValueChange(itemList[index])
            }
    }

    Box(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(pickerHeight)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // Fades the top and bottom rows out through the gradient mask
                    drawContent()
                    // DstIn keeps the content scaled by the mask's alpha, so rows are opaque at
                    // the centre and fade to nothing at the top and bottom edges.
                    drawRect(brush = blendMask, blendMode = BlendMode.DstIn)
                },
            state = state,
            contentPadding = PaddingValues(vertical = itemHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior
        ) {
            val values = itemsList()
            itemsIndexed(values) { _: Int, item ->
                Text(
                    text = toString(item),
                    modifier = Modifier
                        .padding(itemPaddings)
                        .height(labelSize),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }

        // The two dividers sit at one and two row heights, e.g. 44.dp and 88.dp, bounding the
        // middle row.
        Divider(
            modifier = Modifier.offset(y = itemHeight),
            color = dividerColor,
            thickness = 2.dp
        )
        Divider(
            modifier = Modifier.offset(y = itemHeight * 2),
            color = dividerColor,
            thickness = 2.dp
        )
    }
}
