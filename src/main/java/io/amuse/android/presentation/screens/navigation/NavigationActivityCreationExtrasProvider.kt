/*
 * Supplies CreationExtras as a function object, using the given producer's result when one was
 * passed and the activity's defaults otherwise.
 */
package io.amuse.android.presentation.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NavigationActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
