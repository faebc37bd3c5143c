/*
 * Holds a store card's icon, name, total streams and an optional trend.
 */
package io.amuse.android.presentation.compose.models

import kotlin.random.Random

/**
 * The %06x format zero-pads, so 255 gives #0000ff; color changes with each construction and still
 * counts in equals.
 */
data class StoreTrendCardHolder(
    val storeIcon: String,
    val storeName: String,
    val totalStreams: Long,
    // Random hex colour by default
    private val color: String = String.format(
        "#%06x",
        Random.nextInt(256 * 256 * 256)
    ),
    val trendHolder: TrendHolder? = null
)
