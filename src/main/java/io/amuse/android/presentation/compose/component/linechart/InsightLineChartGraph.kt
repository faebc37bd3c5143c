/*
 * Renders a line chart inside a rounded card, with a legend of coloured dots and capitalised keys
 * under it. The nullable map feeds both parts: its values become the chart's series and its
 * entries become the legend rows, both in the map's iteration order, so legend order matches
 * series order. A null map gives an empty chart and no legend. The line colour comes from the hex
 * parser at the bottom, and the chart code asserts that its result is non-null.
 */
package io.amuse.android.presentation.compose.component.linechart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.github.tehras.charts.line.renderer.line.GradientLineShader
import com.github.tehras.charts.line.renderer.line.SolidLineDrawer
import com.github.tehras.charts.line.renderer.point.NoPointDrawer
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

@Composable
fun InsightLineChartGraph(data: Map<String, CustomLineChartData>?) {
    AmuseTheme {
        // Clip comes before background so that the surface colour is painted inside the rounded
        // 8dp shape; the other order would leave square corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MixTapeColors.surface4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds 16dp above and below the content and centres the chart and legend horizontally
            // within the card.
            Column(
                Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null map turns into an empty list, so the chart still composes with no series
                // instead of failing.
                CustomLineChartGraph(
                    lineChartDataHolder = CustomLineChartHolder(
                        data = data?.values?.toList() ?: emptyList(),
                        isClickable = true
                    ),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(155.dp),
                    animation = simpleChartAnimation(),
                    pointDrawer = NoPointDrawer,
                    lineDrawer = SolidLineDrawer(
                        thickness = 16.dp,
                        color = Color.fromHex("2DFA9D")!!
                    ),
                    lineShader = GradientLineShader(listOf(Color.fromHex("2DFA9D")!!, Color.Transparent)),
                    horizontalOffset = 2f,
                    xAxisDrawer = AmuseXAxisDrawer(
                        labelTextColor = MixTapeColors.onSurfaceMuted2,
                        axisLineThickness = 1.dp,
                        axisLineColor = Color.Gray
                    ),
                    yAxisDrawer = AmuseYAxisDrawer(
                        labelTextSize = 12.sp,
                        labelTextColor = MixTapeColors.onSurfaceMuted2,
                        axisLineColor = MixTapeColors.surface5,
                        labelRatio = 3
                    )
                )
                // Keeps a 10dp gap between the chart's bottom edge and the legend.
                Spacer(modifier = Modifier.height(10.dp))
                // With its width fixed at 250dp, legend rows wrap onto new lines when they don't
                // fit, and each line's rows are spread with space around them.
                FlowRow(
                    modifier = Modifier
                        .width(250.dp),
                    mainAxisAlignment = MainAxisAlignment.SpaceAround,
                ) {
                    // Builds one legend row per map entry; a null map skips the legend entirely.
                    data?.forEach {
                        Row(
                            Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A series with no colour gets a transparent dot, so it still takes
                            // 10dp of space and the label stays aligned.
                            Box(
                                Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(it.value.color ?: Color.Transparent)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // Only the first character is upper-cased, so "streams" shows as
                            // "Streams".
                            Text(
                                text = it.key.capitalize(),
                                style = appTypography().subtitle2
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Removes every "#" and then adds one back, so "2DFA9D" and "#2DFA9D" both become "#2DFA9D" before
 * toColorInt parses them. A non-empty string that doesn't parse throws instead of returning null.
 */
fun Color.Companion.fromHex(colorString: String): Color? =
    if (colorString.isEmpty())
        /**
         * Only an empty string reaches this null, which the chart's "!!" calls would turn into a
         * crash.
         */
        null
    else
        Color(
            (
                "#" +
                    colorString.replace(
                        "#",
                        ""
                    )
                ).toColorInt()
        )
