/*
 * Embeds fragments in Compose by creating a FragmentContainerView and letting the caller fill it
 * through a fragment transaction. The fragment manager is the enclosing fragment's child manager
 * when the composition's view belongs to a fragment, and otherwise the activity's support manager.
 * The container id is kept across saved state, and when the effect is disposed, the fragment found
 * in that container is removed.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    val view = LocalView.current
    // findFragment throws when the view is not hosted by a fragment
    val parentFragment = remember(view) {
        try {
            view.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }

    // rememberSaveable keeps the generated id across recreation, so the container gets the same id
    // each time.
    val containerId = rememberSaveable { mutableStateOf(View.generateViewId()) }
    // Holds the created view so that onDispose can find the fragment by the container's id.
    val container = remember { mutableStateOf<FragmentContainerView?>(null) }
    val context = LocalContext.current

    AndroidView(
        modifier = modifier,
        factory = { context ->
            FragmentContainerView(context)
                .apply { id = containerId.value }
                .also { containerView ->
                    val fragmentManager = parentFragment
                        ?.childFragmentManager
                        ?: (context as? FragmentActivity)?.supportFragmentManager

                    // With no parent fragment and no FragmentActivity context, the caller's lambda
                    // never runs and nothing is added.
                    if (fragmentManager != null) {
                        val transaction = fragmentManager.beginTransaction()
                        // The caller's lambda adds to this transaction, with the container id
                        // passed in, before it is committed.
                        transaction.commit(containerView.id)
                        transaction.commit()
                    }
                    container.value = containerView
                }
        },
        update = {}
    )

    DisposableEffect(view, context, container) {
        onDispose {
            val fragmentManager = parentFragment
                ?.childFragmentManager
                ?: (context as? FragmentActivity)?.supportFragmentManager

            if (fragmentManager != null) {
                // Falls back to id 0 when no container view was stored.
                val fragment = fragmentManager.findFragmentById(container.value?.id ?: 0)
                // A commit after state is saved throws, so the removal is skipped in that case.
                if (fragment != null && !fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }
            }
        }
    }
}
