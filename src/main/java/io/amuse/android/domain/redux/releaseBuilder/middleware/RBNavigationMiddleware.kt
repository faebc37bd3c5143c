/*
 * Two Redux middlewares drive navigation in the release builder.
 * rbCoverArtStepValidationNavigation turns cover-art validation results into Navigate,
 * NavigateAndClean and upload actions and dispatches them back through the store.
 * rbNavigationMiddleware carries out navigation actions on the wrapped nav controller and opens
 * web pages. Each middleware launches its work on its own main-immediate scope tied to the given
 * supervisor job, then always passes the original action to next.
 */
package io.amuse.android.domain.redux.releaseBuilder.middleware

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.presentation.compose.extension.navigateAndClean
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.reduxkotlin.Middleware
import org.reduxkotlin.middleware

/**
 * Route navigation checks this so that a request arriving while the current destination is not
 * RESUMED is dropped, not queued.
 */
fun NavBackStackEntry.lifecycleIsResumed(): Boolean =
    lifecycle.currentState == Lifecycle.State.RESUMED

/**
 * Cancelling the supervisorJob cancels every launch still pending from this middleware.
 */
fun rbCoverArtStepValidationNavigation(supervisorJob: CompletableJob = SupervisorJob()): Middleware<Any> {
    // Main.immediate runs a launched block at once when already on the main thread, and posts it
    // otherwise.
    val scope = CoroutineScope(supervisorJob + Dispatchers.Main.immediate)

    return middleware<Any> { store, next, action ->
        val dispatcher = store.dispatch

        when (action) {
            is RBNavigationAction.NavigateToValidationStep -> {
                // The step that still needs checking picks its screen; for example, LOGOS
                // dispatches Navigate to the cover-art logos route.
                when (action.validationStep) {
                    CoverArtValidationStep.TEXT -> scope.launch {
                        dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_TEXT.path))
                    }

                    CoverArtValidationStep.LOGOS -> scope.launch {
                        dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_LOGOS.path))
                    }

                    CoverArtValidationStep.BLURRY -> scope.launch {
                        dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_BLURRY.path))
                    }

                    // No pending validation step: all checks passed, upload the cover art
                    null -> scope.launch {
                        // Navigation is dispatched before the upload, and the upload reuses the
                        // path carried by the validation action.
                        dispatcher(RBNavigationAction.NavigateAndClean(RBRoutes.RB_DETAILS.path))
                        dispatcher(RBAction.S3CoverArtUpload(action.path))
                    }
                }
            }

            is RBNavigationAction.NavigateToFailure -> {
                scope.launch {
                    // A null step falls into else, so a failure with no step dispatches nothing.
                    when (action.validationStep) {
                        CoverArtValidationStep.TEXT -> {
                            dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_TEXT_ERROR.path))
                        }

                        CoverArtValidationStep.LOGOS -> {
                            dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_LOGO_ERROR.path))
                        }

                        CoverArtValidationStep.BLURRY -> {
                            dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DETAILS_COVER_ART_BLURRY_ERROR.path))
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
        // On the main thread the immediate dispatcher has already run the launched dispatches, so
        // they pass through the chain before this original action does.
        next(action)
    }
}

fun rbNavigationMiddleware(
    navHostControllerWrapper: NavHostControllerWrapper,
    context: Context,
    supervisorJob: CompletableJob = SupervisorJob(),
): Middleware<Any> {
    val scope = CoroutineScope(supervisorJob + Dispatchers.Main.immediate)

    return middleware<Any> { _, next, action ->
        when (action) {
            is RBNavigationAction.Navigate -> {
                scope.launch {
                    // Comparing with true makes a null controller or back-stack entry count as not
                    // resumed, which skips the navigation.
                    if (navHostControllerWrapper.navHostController?.currentBackStackEntry?.lifecycleIsResumed() == true) {
                        navHostControllerWrapper.navHostController?.navigate(action.path)
                    }
                }
            }

            is RBNavigationAction.NavigateAndClean -> {
                scope.launch {
                    if (navHostControllerWrapper.navHostController?.currentBackStackEntry?.lifecycleIsResumed() == true) {
                        navHostControllerWrapper.navHostController?.navigateAndClean(action.path)
                    }
                }
            }

            // Back, the dialog routes and web pages skip the resumed check and act whenever a
            // controller or context is present.
            RBNavigationAction.Back -> {
                scope.launch {
                    navHostControllerWrapper.navHostController?.popBackStack()
                }
            }

            is RBNavigationAction.ShowMessageDialog -> {
                scope.launch {
                    // The dialog route is the base route followed by the message as a path
                    // segment; the header variant appends the header after the message.
                    navHostControllerWrapper.navHostController?.navigate("${RBRoutes.RB_DIALOG_MESSAGE}/${action.message}")
                }
            }

            is RBNavigationAction.ShowMessageDialogWithHeader -> {
                scope.launch {
                    navHostControllerWrapper.navHostController?.navigate("${RBRoutes.RB_DIALOG_MESSAGE_HEADER}/${action.message}/${action.header}")
                }
            }

            is RBNavigationAction.StartWebPage -> {
                scope.launch {
                    val webpage: Uri = Uri.parse(action.url)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    // Android requires this flag when an activity is started from a context that
                    // is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }

            else -> {}
        }
        // Navigation is only scheduled above, so later middleware and reducers still receive every
        // action.
        next(action)
    }
}
