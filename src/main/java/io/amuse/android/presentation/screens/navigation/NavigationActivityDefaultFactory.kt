/*
 * Hands out the activity's default ViewModelProvider.Factory through a no-argument function,
 * reading it again on each call.
 */
package io.amuse.android.presentation.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NavigationActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
