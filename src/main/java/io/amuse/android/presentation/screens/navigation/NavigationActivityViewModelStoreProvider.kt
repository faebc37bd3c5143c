/*
 * Hands out the activity's ViewModelStore through a no-argument function, looking it up again on
 * each call.
 */
package io.amuse.android.presentation.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NavigationActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
