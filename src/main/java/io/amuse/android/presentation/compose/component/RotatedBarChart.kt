package io.amuse.android.presentation.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.amuse.android.R
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.onShown
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows one labelled bar per entry, scaled against total, or a no-data caption when items is
 * empty; total is passed through unchanged, so the caller decides what 100% means.
 */
@Composable
fun RotatedBarChart(
    modifier: Modifier = Modifier,
    items: List<RotatedBarChartEntry> = emptyList(),
    total: Float = 0.0f,
    limit: Boolean = false,
    numberToLimit: Int = 3
){
    if(items.isNotEmpty()) {
        // BoxWithConstraints exposes the width the parent allows, and that width is the scale for
        // every bar below.
        BoxWithConstraints(modifier = modifier) {
            val maxWidth = maxWidth
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(15.dp))
                // Sorting first means limit keeps the largest numberToLimit entries; if
                // numberToLimit exceeds the list size, take returns them all.
                val chartPercentageElements = items.sortedByDescending { it.allotment }
                (if (limit) chartPercentageElements.take(numberToLimit) else chartPercentageElements).forEach { item ->
                    RotatedBarChartItem(item, total, maxWidth)
                }
            }
        }
    }
    else {
        // Shown only when items is empty, not when every entry is later skipped for exceeding
        // total.
        Text(
            text = stringResource(R.string.amuse_component_expandable_items_list_no_data),
            style = appTypography().caption
        )
    }
}

/**
 * Draws one row: name and percentage text above a bar whose width is the entry's share of
 * maxWidth.
 */
@Composable
fun RotatedBarChartItem(entry: RotatedBarChartEntry, total: Float, maxWidth: Dp){

    // Equal to total still draws, giving a 100% bar that spans the full width.
    if (entry.allotment <= total) {
        val value = entry.allotment
        // parseColor throws on a string it cannot read, and the parsed colour is kept until
        // entry.color changes.
        var color by remember(entry.color) { mutableStateOf(Color(android.graphics.Color.parseColor(entry.color))) }

        // Zero or negative values give 0.0 without dividing, so total 0 with allotment 0 is safe.
        // Example: 50 of 200 gives 25.0.
        val percentage = if (value > 0) {
            (value.toDouble() / total) * 100
        } else {
            0.0
        }

        // Keeps at most two decimals and drops trailing zeros: 25.0 prints "25" and 100/3 prints
        // "33.33", using the default locale's separator.
        val formatter = DecimalFormat("#.##")
        formatter.roundingMode = RoundingMode.HALF_EVEN
        val percentageText = formatter.format(percentage)

        // Kept until entry.name changes, so the label follows the entry shown in this slot.
        var name by remember(entry.name) { mutableStateOf(entry.name) }

        // Not keyed, so once set true the bar stays shown for as long as this item stays in
        // composition.
        var visible by remember { mutableStateOf(false) }
        // Example: 25.0 percent with maxWidth 320 dp gives 80.0, later used as an 80 dp width.
        val percentageAsWidth = (percentage / 100) * (maxWidth.value)

        val scope = rememberCoroutineScope()
        // The 250 ms delay holds the bar back before it slides in; coroutines from
        // rememberCoroutineScope are cancelled when this item leaves composition.
        val animationListener = {
            scope.launch {
                delay(250)
                visible = true
            }
        }

        // The fixed 55 dp height reserves the bar's space, so rows do not shift when the bar
        // appears.
        Column(
            modifier = onShown(modifier = Modifier.height(55.dp)) { animationListener() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = name,
                    fontSize = 14.sp
                )
                Text(
                    text = "$percentageText%",
                    color = colorResource(id = R.color.light_gray_transparent_AA),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The bar slides in horizontally over 200 ms at constant speed once visible turns
            // true.
            AnimatedVisibility(
                visible = visible,
                enter = slideInHorizontally(animationSpec = tween(durationMillis = 200, easing = LinearEasing))
            ) {
                // Only the trailing corners are rounded, giving a flat start edge and a rounded
                // tip.
                Row(
                    modifier = Modifier
                        .width(percentageAsWidth.toFloat().dp)
                        .height(10.dp)
                        .background(color, RoundedCornerShape(0.dp, 5.dp, 5.dp, 0.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {}
            }
        }
    }
    else {
        // An over-total entry draws nothing and takes no space; only this log records it.
        Timber.e("Item value larger than total")
    }
}
