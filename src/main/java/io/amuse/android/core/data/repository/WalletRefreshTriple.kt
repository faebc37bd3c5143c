/*
 * Function object that packs three values into a Triple of the same shape that the wallet-refresh
 * collector destructures.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.config.ConfigState
import kotlinx.datetime.Instant

private class WalletRefreshTriple : (Instant, Long, ConfigState) -> Triple<Instant, Long, ConfigState> {
    override operator fun invoke(first: Instant, second: Long, third: ConfigState) =
        Triple(first, second, third)
}
