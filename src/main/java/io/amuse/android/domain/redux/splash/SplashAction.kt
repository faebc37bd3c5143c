/*
 * Defines the splash-screen actions: one plain action carries a new SplashStateMachine to
 * splashReducer, and two thunks run side effects instead of changing state. The first thunk gets
 * the splash repository from the Hilt application entry point and runs its startup handling. The
 * second opens the app's store listing and falls back to the web listing when no app handles the
 * market link.
 */
package io.amuse.android.domain.redux.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import org.reduxkotlin.TypedStore

sealed class SplashAction : BaseAction, PrintableAction {

    data class SetStateMachine(val splashStateMachine: SplashStateMachine) : SplashAction()

    /**
     * This thunk is not a SplashAction subtype, so splashReducer returns the state unchanged for
     * it.
     */
    data object SyncRemoteConfigAndRunPreconditionCheck : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            EntryPointAccessors
                .fromApplication(context, AmuseEntrypoint::class.java)
                .provideSplashRepository()
                .handleStartup()
        }
    }

    object LaunchPlayStoreUpdate : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=io.amuse.android")
                )
                // Starting an activity from a non-Activity context throws unless NEW_TASK is set,
                // so the flag is added before each startActivity call.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No store app available, fall back to the web listing
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=io.amuse.android")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
