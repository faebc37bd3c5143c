/*
 * Holds three composable lambdas, each built once and kept in one shared object, and each draws
 * one preview of the world time calculator component.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$WorldTimeCalculatorComponentKt` {
    /**
     * The number is this lambda's fixed key, and false marks it as untracked.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1197811175,
        false,
    ) { it: Composer, i: Int ->
        WorldTimeCalculatorComponentPreviewTIMEZONE_MISSING(it, 0)
    }

    /**
     * The incoming Int is ignored and the preview always gets 0.
     */
    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1197239642,
        false,
    ) { it: Composer, i: Int ->
        WorldTimeCalculatorComponentPreview(it, 0)
    }

    @JvmField
    val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1250243287,
        false,
    ) { it: Composer, i: Int ->
        WorldTimeCalculatorComponentPreviewLARGER_FONT(it, 0)
    }
}
