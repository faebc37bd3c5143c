package io.amuse.android.presentation.compose.screen.wallet

/**
 * Empty abstract holder with no members, kept under this exact name in the wallet screen package.
 */
public abstract class WalletScreenM3KtExternalSyntheticApiModelOutline0
