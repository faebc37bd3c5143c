package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.util.LoadingState

/**
 * Sets the loading state of the ISRC screen only, apart from the contributor screen's loading
 * state.
 */
data class SetISRCScreenLoadingState(val loadingState: LoadingState) : RBAction(), BaseAction, PrintableAction
