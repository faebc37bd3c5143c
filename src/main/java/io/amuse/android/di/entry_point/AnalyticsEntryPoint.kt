/*
 * Declares one accessor that returns an AppAnalytics instance.
 */
package io.amuse.android.di.entry_point

import io.amuse.android.misc.analytics.AppAnalytics

interface AnalyticsEntryPoint {
	fun getAnalytics(): AppAnalytics
}
