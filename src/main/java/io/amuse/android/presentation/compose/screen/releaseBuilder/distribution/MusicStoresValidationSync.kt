/*
 * Reads the music stores entry of the release builder's distribution validations from the Redux
 * store and writes it into a Compose MutableState. Implementing a no-argument function type lets
 * it be passed wherever a plain callback is taken, and invoking it does the same work as
 * setResult.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import org.reduxkotlin.TypedStore

internal class MusicStoresValidationSync(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {

    override fun invoke() {
        setResult()
    }

    // Copies the current music stores validation from the store into the observed state.
    fun setResult() {
        // If the map has no music stores key, the state is set to null.
        result.value =
            store.state.rbState.distributionValidations[DistributionValidation.MUSIC_STORES]
    }

}
