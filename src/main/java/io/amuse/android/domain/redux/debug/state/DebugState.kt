/*
 * Debug state with a list of actions, a mock Tier that defaults to PRO, and a useMockTier flag
 * that defaults to false.
 */
package io.amuse.android.domain.redux.debug.state

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.model.user.Tier

data class DebugState(
    val actionList: List<BaseAction> = emptyList(),
    val mockTier: Tier = Tier.PRO,
    val useMockTier: Boolean = false
)
