@file:JvmName("DialogExtensionsKt")

package io.amuse.android.util.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a [DialogFragment] using its class's simple name as the tag.
 */
fun androidx.fragment.app.DialogFragment.showDialog(fragmentManager: FragmentManager) {
    // Showing two instances of the same class gives both the same tag.
    show(fragmentManager, this.javaClass.simpleName)
}

/**
 * Shows a [DialogFragment] once the given lifecycle is resumed.
 * Without a [tag], the class's simple name followed by [tagSuffix] is used.
 */
fun androidx.fragment.app.DialogFragment.showDialogAsSoonAsPossible(
    lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope,
    fragmentManager: FragmentManager,
    tag: String? = null,
    tagSuffix: String = "",
) {
    // The show waits until the lifecycle is resumed and is cancelled if the scope ends first.
    lifecycleScope.launchWhenResumed {
        show(
            fragmentManager,
            tag ?: this@showDialogAsSoonAsPossible.javaClass.simpleName + tagSuffix,
        )
    }
}
/**
 * Calls [DialogFragment.dismissAllowingStateLoss] only when a [FragmentManager] is given
 * and the dialog is added.
 */
fun androidx.fragment.app.DialogFragment.dismissSafely(manager: FragmentManager?) {
    // When manager is null or the dialog is not added, nothing happens.
    if (manager == null || !isAdded) return
    dismissAllowingStateLoss()
}
