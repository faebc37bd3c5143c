/*
 * Holds payee data and an optional click callback as an observable item for data binding, with no
 * behavior of its own.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import androidx.databinding.BaseObservable
import io.amuse.android.domain.model.hyperwallet.PayeeData

class PayeeMissingDetailsItem(
    private val payeeData: PayeeData,
    val onClick: ((Any) -> Unit)?,
) : BaseObservable()
