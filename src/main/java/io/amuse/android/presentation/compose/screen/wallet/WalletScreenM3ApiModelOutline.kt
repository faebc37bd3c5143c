package io.amuse.android.presentation.compose.screen.wallet

/**
 * Empty abstract holder with no members in the wallet screen package.
 */
public abstract class WalletScreenM3ApiModelOutline
