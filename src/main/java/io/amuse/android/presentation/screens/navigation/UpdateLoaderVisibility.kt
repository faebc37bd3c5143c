/*
 * Shows the navigation loader until loading is done and hides it afterwards, switching to the main
 * thread because view changes must happen there.
 */
package io.amuse.android.presentation.screens.navigation

import android.view.View
import io.amuse.android.databinding.ActivityNavigationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NavigationActivity.updateLoaderVisibility(isLoaded: Boolean) {
    withContext(Dispatchers.Main) {
        (dataBinding as ActivityNavigationBinding).loader.visibility = if (isLoaded.not()) View.VISIBLE else View.GONE
    }
}
