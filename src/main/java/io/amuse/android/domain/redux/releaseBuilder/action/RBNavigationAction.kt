/*
 * Defines the release builder's navigation actions. The data-carrying actions hold paths,
 * validation steps, dialog messages or web page URLs. Three nested thunks each look up a link from
 * string resources and dispatch it as StartWebPage.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.R
import io.amuse.android.util.getResString
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import org.reduxkotlin.TypedStore

/**
 * Only the plain actions here are subtypes. The nested info thunks extend ThunkAction instead, so
 * a when over RBNavigationAction does not cover them.
 */
sealed class RBNavigationAction : PrintableAction {
    object Back : RBNavigationAction()
    data class Navigate(val path: String) : RBNavigationAction()
    data class NavigateAndClean(val path: String) : RBNavigationAction()
    data class NavigateToFailure(val validationStep: CoverArtValidationStep) : RBNavigationAction()
    /**
     * validationStep is nullable, so a path can be sent with no step attached.
     */
    data class NavigateToValidationStep(
        val validationStep: CoverArtValidationStep?,
        val path: String
    ) : RBNavigationAction()
    data class ShowMessageDialog(val message: String?) : RBNavigationAction()
    /**
     * Only message may be null; header is always required.
     */
    data class ShowMessageDialogWithHeader(val header: String, val message: String?) : RBNavigationAction()
    /**
     * Reads the link from the string resources each time it runs, rather than when the action is
     * built, then opens it through StartWebPage.
     */
    object StartReleaseTimingInfo : ThunkAction() {
        override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val url = getResString(R.string.amuse_app_release_timing_info_url)
            dispatch(StartWebPage(url))
        }
    }

    /**
     * Follows the same pattern as StartReleaseTimingInfo, but uses the release type link resource.
     */
    object StartReleaseTypeInfo : ThunkAction() {
        override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val url = getResString(R.string.amuse_app_release_type_info_url)
            dispatch(StartWebPage(url))
        }
    }
    data class StartWebPage(val url: String) : RBNavigationAction()
    /**
     * Resolves the YouTube Content ID link when it runs and hands it to StartWebPage.
     */
    object StartYouTubeCIDInfo : ThunkAction() {
        override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val url = getResString(R.string.amuse_app_youtube_content_id_info_url)
            dispatch(StartWebPage(url))
        }
    }
}
