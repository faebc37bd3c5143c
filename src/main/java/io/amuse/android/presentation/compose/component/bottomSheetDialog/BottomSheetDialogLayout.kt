/*
 * Hosts a bottom sheet dialog's composable content in the given dialog window and exposes that
 * window through DialogWindowProvider. No composition is created on attach until setContent runs:
 * it links the parent composition, stores the content in observable state, then builds the
 * composition.
 */
package io.amuse.android.presentation.compose.component.bottomSheetDialog

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

internal class BottomSheetDialogLayout(
    context: Context,
    override val window: Window,
) : AbstractComposeView(context), DialogWindowProvider {
    /**
     * Kept in snapshot state so that replacing the lambda recomposes Content; it starts as an
     * empty lambda.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content()
    }

    fun setContent(
        parent: CompositionContext,
        content: @Composable () -> Unit,
    ) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateCompositionOnAttachedToWindow = true
        createComposition()
    }
}
