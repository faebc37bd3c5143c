/*
 * Subscribes to the repository's current artist on the default dispatcher and forwards each
 * emitted artist to the store as a SetArtist action.
 */
package io.amuse.android.domain.redux.account.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.data.cache.entity.artist.toViewData
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.util.getResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import org.reduxkotlin.TypedStore
import timber.log.Timber

suspend fun populateUserDataThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Unit
) {
    // withContext waits for its launched child, so this function stays suspended as long as the
    // artist flow keeps emitting.
    withContext(Dispatchers.Default) {
        val artistRepository = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideArtistRepository()
        launch {
            artistRepository
                .getCurrentArtistFlow()
                .catch {
                    // An upstream failure is logged and turned into a single message dialog, and
                    // the flow then completes, so later artist changes are not dispatched.
                    Timber.e(it)
                    dispatch(
                        RBNavigationAction.ShowMessageDialog(getResString(R.string.core_error_title))
                    )
                }
                .collectLatest {
                    dispatch(ArtistAction.SetArtist(it.toViewData()))
                }
        }
    }
}
