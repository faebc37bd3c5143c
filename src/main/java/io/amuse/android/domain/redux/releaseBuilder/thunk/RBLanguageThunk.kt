/*
 * Loads title languages for the release builder's language picker. On the IO dispatcher it marks
 * the picker as loading, takes the language repository from the Hilt entry point and collects its
 * language flow. Consecutive equal emissions are skipped, and each new one marks success and then
 * dispatches the list unchanged.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.reduxkotlin.TypedStore

suspend fun loadReleaseLanguagesThunk(
    context: Context,
    getState: TypedStore<*, *>,
    dispatch: (Any) -> Any
) {
    withContext(Dispatchers.IO) {
        // Unlike the genre thunk, this first dispatch already runs on the IO dispatcher.
        dispatch(RBAction.SetLanguagePickerLoadingState(LoadingState.Loading))
        val languageRepository = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideLanguageRepository()

        languageRepository
            .getTitleLanguagesFlow()
            .distinctUntilChanged()
            .catch {
                // An upstream error ends collection with a Failure state, and no list is
                // dispatched for it.
                dispatch(RBAction.SetLanguagePickerLoadingState(LoadingState.Failure))
            }
            .collectLatest {
                dispatch(RBAction.SetLanguagePickerLoadingState(LoadingState.Success))
                dispatch(RBAction.UpdateLanguages(it))
            }
    }
}
