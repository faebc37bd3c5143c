/*
 * Turns insight enum values and raw strings into text and colours for display, reading string and
 * colour resources through the injected Application. The device's first configured locale decides
 * which locale is used for dates and country names: Spain Spanish when its country is "es",
 * otherwise US English. Date ranges map to name, description and caption strings. Stream-source
 * strings map to typed source entries, each carrying a label and a hex colour string.
 */
package io.amuse.android.presentation.screens.navigation.tabs.insight

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.model.InsightDateRangeResource
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel
import io.amuse.android.util.hexToString
import java.util.Locale

class InsightResourceHelper(private val application: Application) {

    /**
     * Reads only the first locale in the configuration and compares its country, not its language.
     * So en_GB gives "gb", which returns Locale.US; es_MX gives "mx", which also returns US. A
     * null locale or null country also falls through to US.
     */
    fun localeToUseForDates(): Locale {
        val locale = ConfigurationCompat.getLocales(application.resources.configuration)[0]
        return when (locale?.country?.lowercase()) {
            "es" -> Locale("es", "ES")
            else -> Locale.US
        }
    }

    /**
     * Each known range looks up its own three string resources, so changing the locale at runtime
     * changes the result of the next call.
     */
    fun mapDateRangeToResource(dateRangeType: DateRangeType): InsightDateRangeResource {
        return when (dateRangeType) {
            DateRangeType.ALL_TIME ->
                InsightDateRangeResource(
                    name = application.getString(R.string.amuse_app_insights_date_range_name_all_time),
                    description = application.getString(R.string.amuse_app_insights_date_range_description_all_time),
                    caption = application.getString(R.string.amuse_app_insights_date_range_caption_all_time)
                )
            DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS ->
                InsightDateRangeResource(
                    name = application.getString(R.string.amuse_app_insights_date_range_name_365_days),
                    description = application.getString(R.string.amuse_app_insights_date_range_description_365_days),
                    caption = application.getString(R.string.amuse_app_insights_date_range_caption_365_days)
                )
            DateRangeType.TWENTYEIGHT_DAYS ->
                InsightDateRangeResource(
                    name = application.getString(R.string.amuse_app_insights_date_range_name_28_days),
                    description = application.getString(R.string.amuse_app_insights_date_range_description_28_days),
                    caption = application.getString(R.string.amuse_app_insights_date_range_caption_28_days)
                )
            DateRangeType.SEVEN_DAYS ->
                InsightDateRangeResource(
                    name = application.getString(R.string.amuse_app_insights_date_range_name_7_days),
                    description = application.getString(R.string.amuse_app_insights_date_range_description_7_days),
                    caption = application.getString(R.string.amuse_app_insights_date_range_caption_7_days)
                )
            // UNKNOWN returns three empty strings without any resource lookup, so callers get a
            // value rather than null for it.
            DateRangeType.UNKNOWN -> {
                InsightDateRangeResource("", "", "")
            }
        }
    }

    /**
     * Null or empty input returns null. Any other string that matches none of the three playlist
     * keys, including an unrecognised one, becomes Organic. Each colour is turned into an ARGB int
     * and then passed through hexToString.
     */
    fun toSourceOfStreamsType(srcOfStreams: String?): InsightsTrackDetailViewModel.SourceOfStreamsType? {
        if (srcOfStreams.isNullOrEmpty()) return null
        return when (srcOfStreams) {
            "EDITORIAL_PLAYLIST" -> {
                val countryName = application.getString(R.string.amuse_app_insights_source_of_streams_type_editorial)
                // The editorial and other-playlist colours come from MixTapeColors constants. The
                // algorithmic and organic colours come from colour resources resolved through the
                // Application.
                val color = hexToString(MixTapeColors.accent4.toArgb())
                InsightsTrackDetailViewModel.SourceOfStreamsType.Editorial(countryName, color)
            }
            "OTHER_PLAYLIST" -> {
                val countryName = application.getString(R.string.amuse_app_insights_source_of_streams_type_other)
                val color = hexToString(MixTapeColors.onSurfaceMuted1.toArgb())
                InsightsTrackDetailViewModel.SourceOfStreamsType.Other(countryName, color)
            }
            "ALGORITHMIC_PLAYLIST" -> {
                val countryName = application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic)
                // The resource colour int is wrapped in a Compose Color and then converted back to
                // ARGB, giving the same int type that the MixTapeColors branches pass to
                // hexToString.
                val color = hexToString(
                    Color(
                        ContextCompat.getColor(
                            application,
                            R.color.onSurface
                        )
                    ).toArgb()
                )
                InsightsTrackDetailViewModel.SourceOfStreamsType.Algorithmic(countryName, color)
            }
            else -> {
                val countryName =
                    application.getString(R.string.amuse_app_insights_source_of_streams_type_organic)
                val color = hexToString(
                    Color(
                        ContextCompat.getColor(
                            application,
                            R.color.primary
                        )
                    ).toArgb()
                )
                InsightsTrackDetailViewModel.SourceOfStreamsType.Organic(countryName, color)
            }
        }
    }

    /**
     * Builds a locale with an empty language and the given country, then returns that country's
     * display name. For example, "SE" gives "Sweden" under Locale.US and Spain's Spanish name
     * under es_ES. The locale choice repeats the rule in localeToUseForDates, so the two must
     * change together.
     */
    fun transformCountryCodeIntoSupportedLanguageCountry(countryCode: String): String {
        val locale = ConfigurationCompat.getLocales(application.resources.configuration)[0]
        return Locale("", countryCode).getDisplayCountry(
            when (locale?.country?.lowercase()) {
                "es" -> Locale("es", "ES")
                else -> Locale.US
            }
        )
    }
}
