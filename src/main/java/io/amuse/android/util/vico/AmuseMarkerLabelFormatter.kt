/*
 * Formats the text a chart marker shows: each marked entry's y value is cut to an integer,
 * formatted with formatDecimalSeparator, tinted with that entry's color and joined with "; ". When
 * more than one entry is marked, the list is wrapped in parentheses after their total.
 */
package io.amuse.android.util.vico

import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.extension.appendCompat
import com.patrykandpatrick.vico.core.extension.transformToSpannable
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter
import io.amuse.android.util.extension.formatDecimalSeparator

internal object AmuseMarkerLabelFormatter : MarkerLabelFormatter {

    override fun getLabel(markedEntries: List<Marker.EntryModel>, chartValues: ChartValues): CharSequence =
        markedEntries.transformToSpannable(
            separator = "; ",
            prefix = if (markedEntries.size > 1) "${buildString {
                append(markedEntries.fold(0f) { sum, model -> sum + model.entry.y }.toInt().formatDecimalSeparator())
                append(" (")
            }}" else "",
            postfix = if (markedEntries.size > 1) ")" else "",
        ) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text added at the
            // value's edges, such as the following separator.
            appendCompat(
                it.entry.y.toInt().formatDecimalSeparator(),
                ForegroundColorSpan(it.color),
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
}
