/*
 * Reads bitmap options for a chosen cover-art image, then dispatches them with the image URI
 * string as a thumbnail validation action.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.util.decodeBitmapByUri

internal suspend fun validateCoverArtThumbnail(
    resultUri: Uri?,
    context: Context,
    dispatcher: (EditReleaseAction) -> Unit
) {
    // A null URI returns at once, so nothing is decoded and no action is dispatched.
    val validationUri = resultUri ?: return
    // The decoded options may be null and are passed on unchanged.
    val uriInput: BitmapFactory.Options? = decodeBitmapByUri(context, validationUri)
    dispatcher(
        EditReleaseAction.ValidateCoverArtThumbnail(
            validationUri.toString(),
            uriInput
        )
    )
}
