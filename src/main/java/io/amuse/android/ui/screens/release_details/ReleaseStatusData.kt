/*
 * Holds a release's status, date, preview and Pro flag, with a share link and title kept private
 * to the class.
 */
package io.amuse.android.ui.screens.release_details

import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.ui.custom.views.ReleasesRecyclerView
import java.util.Date

data class ReleaseStatusData(
    val status: ReleaseStatus?,
    val releaseDate: Date,
    val preview: ReleasesRecyclerView.Preview,
    val isPro: Boolean,
    private val shareLink: String?,
    private val shareTitle: String,
)
