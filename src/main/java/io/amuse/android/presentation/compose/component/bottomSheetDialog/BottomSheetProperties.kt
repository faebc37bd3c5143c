/*
 * Options for a bottom sheet dialog: back-press and outside-tap dismissal, dismiss animation,
 * edge-to-edge, secure-flag policy and behavior settings, all with defaults.
 */
package io.amuse.android.presentation.compose.component.bottomSheetDialog

import androidx.compose.ui.window.SecureFlagPolicy

data class BottomSheetProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val dismissWithAnimation: Boolean = false,
    val enableEdgeToEdge: Boolean = false,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)
