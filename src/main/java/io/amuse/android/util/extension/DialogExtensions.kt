/*
 * Shows a DialogFragment tagged by its class simple name, either at once or deferred until the
 * lifecycle is resumed.
 */
package io.amuse.android.util.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope

fun DialogFragment.showDialog(fragmentManager: FragmentManager) {
    this.show(fragmentManager, this::class.java.simpleName)
}

fun DialogFragment.showDialogAsSoonAsPossible(
    lifecycleScope: LifecycleCoroutineScope,
    fragmentManager: FragmentManager,
    tag: String? = null,
    tagSuffix: String = ""
) {
    lifecycleScope.launchWhenResumed {
        // An explicit tag ignores tagSuffix, so a null tag with suffix "2" gives the simple name
        // plus "2".
        show(fragmentManager, tag ?: this@showDialogAsSoonAsPossible::class.java.simpleName + tagSuffix)
    }
}
