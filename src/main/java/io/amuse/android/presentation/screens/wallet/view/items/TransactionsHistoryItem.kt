/*
 * Holds a preformatted total and an optional click handler for binding.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable

class TransactionsHistoryItem(
    val total: String,
    val onClick: (() -> Unit)?
) : BaseObservable()
