/*
 * Observable base for release details rows, holding an optional details callback that defaults to
 * null.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.items

import androidx.databinding.BaseObservable
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback

abstract class BaseReleaseDetailsItem(
    private val callback: ReleaseDetailsCallback? = null
) : BaseObservable()
