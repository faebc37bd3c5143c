/*
 * Starts an upload with the uploader builder and turns each of its callbacks into store actions on
 * the main dispatcher. The loading flag is raised when loading begins and cleared on completion,
 * cancel or failure.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.util.transfer.amuseS3Uploader
import kotlinx.coroutines.launch

/**
 * Uploads the picked picture to the profile photo bucket; the uploaded file's name becomes the
 * edited user's profile photo, which the save sends to the server.
 */
internal fun UserAndAccountRepository.handleUploadProfilePicture(action: AccountAction.UploadProfilePicture) {
    // The application instance gives the context for the bucket and message strings. Each callback
    // launches on the repository's scope so that it can call dispatchOnMain.
    val context = AmuseApp.appInstance
    amuseS3Uploader(context) {
        path = action.uri
        bucket = context.getString(R.string.settings_aws_s3_profile_photo_bucket)
        onLoading { scope.launch { dispatchWrapper.dispatchOnMain(AccountAction.UpdateProfilePictureLoading(true)) } }
        // Both dispatches run in order in one coroutine, so the new picture name is set before
        // loading is cleared.
        onCompleted { name ->
            scope.launch {
                dispatchWrapper.dispatchOnMain(AccountAction.UpdateProfilePictureForUser(name))
                dispatchWrapper.dispatchOnMain(AccountAction.UpdateProfilePictureLoading(false))
            }
        }
        onCanceled { scope.launch { dispatchWrapper.dispatchOnMain(AccountAction.UpdateProfilePictureLoading(false)) } }
        // A failure shows the generic account update failure message and then clears loading.
        onFailed {
            scope.launch {
                dispatchWrapper.dispatchOnMain(InformationAction.ShowSnackBar(context.getString(R.string.amuse_app_account_update_user_failed)))
                dispatchWrapper.dispatchOnMain(AccountAction.UpdateProfilePictureLoading(false))
            }
        }
    }.startUpload()
}
