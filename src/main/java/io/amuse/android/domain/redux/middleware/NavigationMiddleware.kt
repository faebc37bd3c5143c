/*
 * Redux middleware that turns navigation actions into side effects: route changes on the
 * NavHostController held by the wrapper, or activity starts through the given Context. Each action
 * is handled first and then passed on to next, so reducers still see it. Controller calls run only
 * when the controller exists and its context passes exist(); otherwise the action has no effect
 * here. ContinueFromSubscription is turned into a new OpenActivityWithParams dispatch, which comes
 * back through this middleware.
 */
package io.amuse.android.domain.redux.middleware

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.navigation.NavigationActivityParams
import io.amuse.android.presentation.compose.extension.navigateAndClean
import io.amuse.android.presentation.compose.util.exist
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity

import org.reduxkotlin.middleware

fun navigationMiddleware(
    navHostControllerWrapper: NavHostControllerWrapper,
    context: Context,
) = middleware<Any> { store, next, action ->
    // Back is left to SingleActivity, which pops on the main thread for a Back sent from any thread;
    // popping here as well took two entries off for each Back.
    if (action is NavigationAction.Navigate) {
        if (navHostControllerWrapper.navHostController.canUseNavController) {
            navHostControllerWrapper.navHostController?.navigate(action.path)
        }
    } else if (action is NavigationAction.BackTo) {
        if (navHostControllerWrapper.navHostController.canUseNavController) {
            navHostControllerWrapper.navHostController?.popBackStack(action.path, inclusive = false)
        }
    } else if (action is NavigationAction.ClearTopAndNavigate) {
        if (navHostControllerWrapper.navHostController.canUseNavController) {
            navHostControllerWrapper.navHostController?.navigate(action.path) {
                // Pops everything up to and including splash_screen, so Back cannot return to the
                // splash screen or to anything before it.
                popUpTo("splash_screen") {
                    inclusive = true
                }
            }
        }
    } else if (action is NavigationAction.NavigateAndClean) {
        if (navHostControllerWrapper.navHostController.canUseNavController) {
            navHostControllerWrapper.navHostController?.navigateAndClean(action.path)
        }
    } else if (action is NavigationAction.NavigateWithArguments) {
        // Enum values use their name and other values their toString, so {tab=HOME, id=3} gives
        // tab=HOME&id=3; keys and values go in as they are, with no URL encoding.
        val query = action.params.entries.joinToString("&") { (key, value) -> "$key=${(value as? Enum<*>)?.name ?: value}" }
        // Empty params give the bare route, so no trailing ? is added.
        val path = if (query.isEmpty()) action.route else "${action.route}?$query"
        // This branch skips the controller check and hands the built path to a new SingleActivity
        // as the navigation_data extra.
        if (action.singleActivity) {
            context.startActivity(
                Intent(context, SingleActivity::class.java)
                    .putExtra("navigation_data", path)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else if (navHostControllerWrapper.navHostController.canUseNavController) {
            if (action.clearBackStack) {
                navHostControllerWrapper.navHostController?.navigateAndClean(path)
            } else {
                navHostControllerWrapper.navHostController?.navigate(path)
            }
        }
    } else if (action is NavigationAction.ContinueFromSubscription) {
        // Sign-up goes on from the subscription step to the home screen: the invitation's
        // confirmation when it came from an invitation link, else the artist creation.
        store.dispatch(NavigationAction.OpenActivityWithParams(action.invitationData?.let { NavigationActivityParams.InvitationConfirm(it) } ?: NavigationActivityParams.FreshWithArtistCreationAndUpsell))
    } else if (action is NavigationAction.OpenWebActivity) {
        val uri: Uri = Uri.parse(action.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets a non-Activity context start the activity that handles ACTION_VIEW for
        // this URL.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } else if (action is NavigationAction.OpenActivity) {
        val intent = Intent(context, action.cls)
        // Replaces all intent flags with the action's, so callers must include NEW_TASK themselves
        // when the context needs it.
        intent.flags = action.flags
        context.startActivity(intent)
    } else if (action is NavigationAction.OpenActivityWithParams) {
        val activityParams = action.activityParams
        // Params that are not NavigationActivityParams, or a subtype with no branch below, start
        // nothing.
        if (activityParams is NavigationActivityParams) {
            // Fresh and StartWithReleaseBuilder are compared with ==, while the others are matched
            // with is so their data can be read.
            if (activityParams == NavigationActivityParams.Fresh) {
                NavigationActivity.startFresh(context)
            } else if (activityParams is NavigationActivityParams.InvitationConfirm) {
                NavigationActivity.startWithInvitationConfirm(
                    context,
                    activityParams.invitationData
                )
            } else if (activityParams is NavigationActivityParams.FreshWithArtistCreationAndUpsell) {
                NavigationActivity.startFreshWithArtistCreationAndUpsell(context)
            } else if (activityParams is NavigationActivityParams.StartWithJamWithUsDialog) {
                NavigationActivity.startWithUpsellAndJamWithUsDialog(
                    context,
                    activityParams.artistName,
                )
            } else if (activityParams == NavigationActivityParams.StartWithReleaseBuilder) {
                NavigationActivity.startWithReleaseFromV2Signup(context)
            } else if (activityParams is NavigationActivityParams.FreshWithArtistCreationUpsellSplits) {
                NavigationActivity.startWithArtistCreationUpsellAndSplits(
                    context,
                    activityParams.invitesDeeplinkType
                )
            }
        }
    }
    // Reached for every action, handled or not, after any side effect above.
    next(action)
}

/**
 * True only when the controller is non-null and its context passes exist(); a null controller or
 * context gives false.
 */
private val NavHostController?.canUseNavController: Boolean
    get() = this?.context?.exist() ?: false
