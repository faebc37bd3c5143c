/*
 * Sets the model's loading flag on the main thread, immediately if already there.
 */
package io.amuse.android.presentation.screens.navigation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadInProgressOnMain(model: NavigationViewModel) {
    withContext(Dispatchers.Main.immediate) {
        model.loadInProgress = true
    }
}
