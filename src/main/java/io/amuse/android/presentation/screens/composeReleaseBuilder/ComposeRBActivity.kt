/*
 * Hosts the Compose release-builder screen in a Hilt-injected activity. On creation it reads an
 * optional release id from the launching intent. If one is present, it dispatches edit-mode
 * actions through the injected dispatcher. It then composes RBScreen under a StoreProvider, using
 * a nav controller that it publishes through the shared wrapper. The companion launches the
 * activity for a result from either an activity or a fragment.
 */
package io.amuse.android.presentation.screens.composeReleaseBuilder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.core.data.repository.StoresRepository
import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.presentation.compose.RBAmuseMockTheme
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetDialogNavigator
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBScreen
import javax.inject.Inject
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider

@AndroidEntryPoint
class ComposeRBActivity : Hilt_ComposeRBActivity() {
    /**
     * Store exposed to the whole composition through StoreProvider in onCreate.
     */
    @Inject
    lateinit var appStore: TypedStore<*, *>
    @Inject
    lateinit var dispatchWrapper: DispatchWrapper
    /**
     * Receives the nav controller created in navigation(), so other holders of the same wrapper
     * can drive RBScreen's navigation.
     */
    @Inject
    lateinit var navControllerWrapper: NavHostControllerWrapper
    @Inject
    lateinit var storeRepository: StoresRepository

    private fun setEditRelease(extras: Bundle?) {
        // Null extras or a missing releaseId key dispatch nothing. For example, releaseId 42
        // dispatches SetEditRelease(true) and then SetReleaseId(42).
        extras?.let {
            // -1 means no release id was passed, i.e. a new release is being created
            val releaseId = it.getLong("releaseId", -1L)
            if (releaseId != -1L) {
                with(dispatchWrapper) {
                    dispatch(EditReleaseAction.SetEditRelease(true))
                    dispatch(EditReleaseAction.SetReleaseId(releaseId))
                }
            }
        }
    }

    @Composable
    fun navigation() {
        // rememberNavController keeps the same controller across recompositions, so the wrapper
        // keeps one instance. The three navigators allow full-screen, dialog and bottom-sheet
        // destinations.
        navControllerWrapper.navHostController = rememberNavController(
            ComposeNavigator(),
            DialogNavigator(),
            BottomSheetDialogNavigator(),
        )
        // The non-null assertion holds because the property was assigned just above.
        RBScreen(navController = navControllerWrapper.navHostController!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the edit-mode actions are dispatched before the first
        // composition.
        setEditRelease(intent.extras)

        setContent {
            RBAmuseMockTheme {
                StoreProvider(store = appStore) {
                    navigation()
                }
            }
        }
    }

    companion object {
        private fun start(activity: Activity? = null, fragment: Fragment? = null, intent: Intent, requestCode: Int) {
            // The request code is also copied into the intent under the request_code extra.
            intent.putExtra("request_code", requestCode)
            // The activity is preferred, and the fragment is used only when activity is null. With
            // neither, an IllegalArgumentException is thrown.
            activity?.startActivityForResult(intent, requestCode)
                ?: fragment?.startActivityForResult(intent, requestCode)
                ?: throw IllegalArgumentException("Use Activity for Fragment")
        }

        fun startForResult(activity: Activity? = null, fragment: Fragment? = null) {
            // The activity's context wins over the fragment's, and both branches below use request
            // code 1002.
            val intent = Intent(activity ?: fragment?.requireContext(), ComposeRBActivity::class.java)

            activity?.let {
                start(activity = it, intent = intent, requestCode = 1002)
            } ?: fragment?.let {
                start(fragment = it, intent = intent, requestCode = 1002)
            }
        }
    }
}
