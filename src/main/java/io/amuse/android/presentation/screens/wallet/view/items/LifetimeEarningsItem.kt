/*
 * Holds one prebuilt earnings string for binding, shown unchanged.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable

class LifetimeEarningsItem(
    val string: String,
) : BaseObservable()
