/*
 * Defines two stream view types, ALL and WEEKLY, with no further data.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams

enum class StreamsViewType {
    ALL, WEEKLY
}
