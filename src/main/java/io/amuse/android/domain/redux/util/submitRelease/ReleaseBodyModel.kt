/*
 * Result of toReleaseBody: either a ReleaseBody with isValid true, or a null body with the first
 * ValidationError.
 */
package io.amuse.android.domain.redux.util.submitRelease

import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.data.network.requestBody.release.ReleaseBody

data class ReleaseBodyModel(
    val releaseBody: ReleaseBody?,
    val error: ValidationError?,
    val isValid: Boolean
)
