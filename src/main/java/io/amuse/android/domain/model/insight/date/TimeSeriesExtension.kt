/*
 * Reduces daily or monthly cache rows to their date alone, converting the stored java.time Instant
 * to kotlinx-datetime through toKotlinInstant.
 */
@file:JvmName("TimeSeriesExtensionKt")

package io.amuse.android.domain.model.insight.date

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity

import kotlinx.datetime.toKotlinInstant

fun InsightDailyEntity.toDateModel(): TimeSeriesDateModel =
    TimeSeriesDateModel(date.toKotlinInstant())

fun InsightMonthlyEntity.toDateModel(): TimeSeriesDateModel =
    TimeSeriesDateModel(date.toKotlinInstant())
