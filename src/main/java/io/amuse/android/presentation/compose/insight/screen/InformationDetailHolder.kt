/*
 * Bundles one image URL with a list of information detail entries.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.component.InformationDetailEntry

data class InformationDetailHolder(
    val imageUrl: String,
    val informationDetailEntries: List<InformationDetailEntry>
)
