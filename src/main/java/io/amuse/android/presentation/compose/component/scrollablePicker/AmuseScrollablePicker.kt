/*
 * Builds a generic wheel-style picker showing three rows of text, where the middle row is the
 * selected one. Every row's height comes from the text size plus the vertical item paddings, and
 * that same height sets the list's top and bottom padding, the overall height and the divider
 * positions. The list uses snap flinging, so scrolling settles on whole items. An effect watches
 * the snapped item's index and reports the item at that index through onValueChange. A gradient
 * mask fades the upper and lower rows, and two dividers frame the middle one.
 */
package io.amuse.android.presentation.compose.component.scrollablePicker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.lazyList.rememberSnapItemsInfo
import io.amuse.android.presentation.compose.theme.m3Typography
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.roundToInt

@Composable
fun <T> AmuseScrollablePicker(
    modifier: Modifier,
    itemsList: () -> List<T>,
    onValueChange: (T) -> Unit,
    initialIndex: Int = 0,
    textStyle: TextStyle = m3Typography().bodyMedium,
    itemPaddings: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 14.dp),
    dividerColor: Color = MixTapeColors.primary,
    toString: (T) -> String = { it.toString() },
) {
    // The content padding is one row tall, so the item at initialIndex starts in the middle row
    // rather than at the top.
    val lazyState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    val lazyListSnapFlingBehavior = rememberSnapFlingBehavior(lazyListState = lazyState)
    // Its currentItem is the only source of selection changes in the effect below.
    val snapLayoutInfoProvider = rememberSnapItemsInfo(lazyListState = lazyState)

    val density = LocalDensity.current

    // These values are remembered without keys, so they are computed on the first composition only
    // and later changes to itemPaddings do not reach them.
    val topPadding by remember { mutableStateOf(itemPaddings.calculateTopPadding()) }
    val bottomPadding by remember { mutableStateOf(itemPaddings.calculateBottomPadding()) }

    // Fades the list out towards its top and bottom edges
    val edgeFadingMask =
        remember {
            // The mask is opaque only at its centre, so the middle row stays fully visible and the
            // outer rows fade.
            Brush.verticalGradient(
                0.0f to Color.Transparent,
                0.5f to Color.Black,
                1.0f to Color.Transparent,
            )
        }

    val labelSize by
        remember {
            // The font size is rounded to whole dp, so rows keep whole-dp heights; for example,
            // 14.sp at font scale 1 becomes 14.dp.
            mutableStateOf(with(density) { textStyle.fontSize.toDp().value.roundToInt().toFloat().dp })
        }
    // With the default paddings and a 14.dp label, this is 14 + 14 + 14 = 42.dp per row.
    val singleItemSize by
        remember { mutableStateOf((labelSize.value + topPadding.value + bottomPadding.value).dp) }
    // Three rows: one above the selection, the selection itself and one below; 126.dp in the
    // example above.
    val pickerHeight by remember { mutableStateOf((singleItemSize.value * 3).dp) }

    // The Unit key starts this effect once. distinctUntilChanged stops an unchanged index from
    // firing again, and a null index reports nothing.
    LaunchedEffect(Unit) {
        snapshotFlow {
                snapLayoutInfoProvider.currentItem?.index
            }
            .distinctUntilChanged()
            .collectLatest { index ->
                index?.let { itemsList().let { list -> onValueChange(list[it]) } }
            }
    }

    // TopStart anchors the dividers' offsets to the top of the list.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Offscreen compositing makes the DstIn mask blend only with the list's own pixels, not
        // with whatever lies behind the box.
        LazyColumn(
            modifier =
                Modifier.fillMaxWidth()
                    .height(pickerHeight.value.dp)
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent {
                        drawContent()
                        // DstIn keeps the drawn rows, scaled by the mask's alpha.
                        drawRect(edgeFadingMask, blendMode = BlendMode.DstIn)
                    },
            state = lazyState,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = singleItemSize.value.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = lazyListSnapFlingBehavior,
        ) {
            // The list is read again inside the content lambda, so a new list is taken up the next
            // time the content is built.
            val items = itemsList()
            items(
                items.size,
                contentType = { index ->
                    val content = items[index]
                    when (content) {
                        else -> null
                    }
                },
            ) { index ->
                val item = items[index]

                // A fixed label height plus the paddings gives every row exactly singleItemSize,
                // which the snapping, list height and divider offsets all depend on.
                Text(
                    text = toString(item),
                    modifier = Modifier.padding(itemPaddings).height(labelSize.value.dp),
                    color = MixTapeColors.onSurfaceDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }

        // Dividers framing the selected (middle) item
        HorizontalDivider(
            modifier = Modifier.offset { IntOffset(0, singleItemSize.toPx().roundToInt()) },
            thickness = 2.dp,
            color = dividerColor,
        )
        // In the example above, the lower divider sits at 84.dp and the upper one at 42.dp,
        // bounding the middle row.
        HorizontalDivider(
            modifier = Modifier.offset { IntOffset(0, (singleItemSize * 2).toPx().roundToInt()) },
            thickness = 2.dp,
            color = dividerColor,
        )
    }
}
