/*
 * Gathers the thunks that check the add-split-person fields under one object, which serves only as
 * a namespace and is not an action itself. Each class is a ThunkAction, so the thunk middleware
 * runs its execute; execute does nothing but forward the typed value, together with the context,
 * store and dispatch, to the matching validateSplitArtist…Thunk function.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateSplitArtistEmailThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateSplitArtistNameThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateSplitArtistPhoneNumberThunk
import org.reduxkotlin.TypedStore

/**
 * Field checks of the add-split-person screen, run while the user types.
 */
object SplitScreenValidationAction {

    data class ValidateArtistName(val artistName: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateSplitArtistNameThunk(context, store, dispatch, artistName)
        }
    }

    data class ValidateEmail(val email: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateSplitArtistEmailThunk(context, store, dispatch, email)
        }
    }

    /**
     * Both values are nullable and passed on unchanged, region code first.
     */
    data class ValidateNumber(val regionCode: String?, val phoneNumber: String?) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateSplitArtistPhoneNumberThunk(context, store, dispatch, regionCode, phoneNumber)
        }
    }
}
