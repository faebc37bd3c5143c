/*
 * Hosts Compose content in a Material bottom sheet dialog window. The composable creates one
 * BottomSheetDialogWrapper per host view and gives it a child composition. It shows the wrapper on
 * entering composition and dismisses and disposes it on leaving. After each recomposition it
 * pushes the latest onDismiss and properties into the wrapper, which applies them to the window
 * flags and the BottomSheetBehavior.
 */
package io.amuse.android.presentation.compose.component.bottomSheetDialog

import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Shows content in a material bottom sheet dialog while this composable is in composition.
 * onDismiss runs when the sheet is cancelled by back press, outside tap or swipe.
 */
@Composable
fun BottomSheetDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    properties: BottomSheetProperties = BottomSheetProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    // The sheet content composes as a child of this composition, so it sees the caller's
    // CompositionLocals such as the theme.
    val composition = rememberCompositionContext()
    // Updated state lets the one-time setContent lambda draw the latest content and modifier
    // without rebuilding the dialog.
    val currentContent by rememberUpdatedState(content)
    val currentModifier by rememberUpdatedState(modifier)
    // Keyed only on view: a new onDismiss or new properties never recreate the dialog; they reach
    // it through updateParameters.
    val dialog = remember(view) {
        BottomSheetDialogWrapper(view, onDismiss, properties).apply {
            setContent(composition) {
                Box(currentModifier) { currentContent() }
            }
        }
    }

    DisposableEffect(dialog) {
        dialog.show()
        // Runs on leaving composition, releasing both the window and its child composition.
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }

    // Runs after every successful recomposition, so the wrapper always holds the current callback
    // and settings.
    SideEffect {
        dialog.updateParameters(onDismiss, properties)
    }
}

private class BottomSheetDialogWrapper(
    composeView: View,
    private var onDismiss: () -> Unit,
    properties: BottomSheetProperties,
) : com.google.android.material.bottomsheet.BottomSheetDialog(composeView.context) {
    /**
     * Construction throws if the dialog has no window at this point.
     */
    private val dialogLayout = BottomSheetDialogLayout(context, window!!)
    /**
     * Last state pushed to the behavior. It starts null, so the first updateParameters always
     * applies its state.
     */
    private var appliedState: Int? = null

    init {
        setContentView(dialogLayout)
        // The dialog lives in its own window, so these owners are copied from the host view for
        // the Compose content inside to find.
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Reads the onDismiss property when the cancel happens, so a callback swapped in by
        // updateParameters is the one called.
        setOnCancelListener { onDismiss() }
        updateParameters(onDismiss, properties)
    }

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        dialogLayout.setContent(parent, content)
    }

    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    fun updateParameters(onDismiss: () -> Unit, properties: BottomSheetProperties) {
        this.onDismiss = onDismiss
        setCancelable(properties.dismissOnBackPress)
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        dismissWithAnimation = properties.dismissWithAnimation
        val secure = when (properties.securePolicy) {
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
            // Copies FLAG_SECURE from the owner activity's window. With no owner activity the null
            // chain compares unequal to 0, but the second check makes the result false.
            SecureFlagPolicy.Inherit ->
                ownerActivity?.window?.attributes?.flags?.and(WindowManager.LayoutParams.FLAG_SECURE) != 0 &&
                    ownerActivity != null
        }
        if (secure) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val behaviorProperties = properties.behaviorProperties
        behavior.isDraggable = behaviorProperties.isDraggable
        behavior.isHideable = behaviorProperties.isHideable
        behavior.skipCollapsed = behaviorProperties.skipCollapsed
        behavior.isFitToContents = behaviorProperties.isFitToContents
        val state = behaviorProperties.state.value
        // The state is written only when it changes, so recomposing with the same properties does
        // not snap back a sheet the user dragged elsewhere.
        if (state != appliedState) {
            appliedState = state
            behavior.state = state
        }
    }
}
