/*
 * Declares the navigation actions that are dispatched through the Redux store: plain requests to
 * move between routes, dialogs or web pages, plus actions that record or clear invitation and
 * deep-link data. The invitation and deep-link actions are the only ones `navigationReducer`
 * changes state for; every other action passes through it unchanged. The three thunk objects only
 * look up a URL string resource and dispatch `OpenWebActivity` with it.
 */
package io.amuse.android.domain.redux.navigation

import android.content.Context
import io.amuse.android.R
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.util.getResString
import org.reduxkotlin.TypedStore

sealed class NavigationAction : BaseAction, PrintableAction {
    data class Navigate(val path: String) : NavigationAction() {
        /**
         * Joins every argument with "/", so `Navigate("release", 42)` yields path "release/42"; a
         * call with a single String argument resolves to the primary constructor instead.
         */
        constructor(vararg pathAndParams: Any) : this(
            pathAndParams.joinToString("/")
        )
    }

    data class NavigateAndClean(val path: String) : NavigationAction()
    data class ShowTerminalDialogWithHeader(val header: String, val message: String?) :
        NavigationAction()

    /**
     * Takes nullable resource ids rather than the ready-made strings that
     * `ShowTerminalDialogWithHeader` takes.
     */
    data class ShowTerminalDialogWithHeaderM3(val headerId: Int?, val messageId: Int?) :
        NavigationAction()

    data class BackTo(val path: String) : NavigationAction()
    data class ClearTopAndNavigate(val path: String) : NavigationAction()
    data class OpenWebActivity(val url: String) : NavigationAction()

    data class OpenActivityWithParams(val activityParams: ActivityParams) : NavigationAction()

    /**
     * Implements only `BaseAction`, not `NavigationAction` or `PrintableAction`, so checks such as
     * `is NavigationAction` and a `when` over this sealed class do not include it.
     */
    data class OpenActivity(val cls: Class<*>, val flags: Int) : BaseAction

    data class NavigateWithArguments(
        val route: String,
        val params: Map<*, *> = emptyMap<Any, Any>(),
        val singleActivity: Boolean = false,
        val clearBackStack: Boolean = false
    ) : NavigationAction()

    data class SetInvitationData(val invitationData: InvitationData) : NavigationAction()

    data class UpdateFreshSignUpOnInvitationDataIfExists(val freshSignUp: Boolean) :
        NavigationAction()

    data class ContinueFromSubscription(val invitationData: InvitationData?) : NavigationAction()

    /**
     * `toString` is overridden so the logged form is just the object name.
     */
    data object ResetInviteData : NavigationAction() {
        override fun toString() = "ResetInviteData"
    }

    data object ResetDeepLinkData : NavigationAction() {
        override fun toString() = "ResetDeepLinkData"
    }

    object Back : NavigationAction()

    /**
     * Like the two objects below, this extends `ThunkAction` rather than `NavigationAction`;
     * `execute` ignores `context` and `store` and only dispatches.
     */
    object StartYouTubeCIDInfo : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            dispatch(
                OpenWebActivity(getResString(R.string.amuse_app_youtube_content_id_info_url))
            )
        }
    }

    object StartReleaseTimingInfo : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            dispatch(
                OpenWebActivity(getResString(R.string.amuse_app_release_timing_info_url))
            )
        }
    }

    object StartReleaseTypeInfo : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            dispatch(
                OpenWebActivity(getResString(R.string.amuse_app_release_type_info_url))
            )
        }
    }

    data class SetDeepLinkingData(val deeplinkEvent: String) : NavigationAction()
}
