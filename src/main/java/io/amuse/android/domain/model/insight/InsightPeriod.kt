/*
 * Pairs two Long values for a current and a previous period.
 */
package io.amuse.android.domain.model.insight

data class InsightPeriod(val currentPeriod: Long, val previousPeriod: Long)
