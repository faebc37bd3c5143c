/*
 * Double helpers that forward to the imported WalletUtils; Java callers see them on
 * WalletFragmentKt.
 */
@file:JvmName("WalletFragmentKt")

package io.amuse.android.ui.screens.wallet

import io.amuse.android.presentation.screens.wallet.utils.WalletUtils

fun Double.formatAmount(styled: Boolean = true): String = WalletUtils.formatAmount(this, styled)

fun Double.formatPercentage(): String = WalletUtils.formatPercentage(this)
