/*
 * Uploads cover art and track files to S3 and keeps the release builder state in step with each
 * transfer, and can also stop a track upload. Each thunk switches to the IO dispatcher and takes
 * its dependencies from the Hilt application entry point. Cover art moves a single loading state
 * through Loading, Success or Failure. A track is locked, validated, reported by progress, saved
 * to the draft repository on completion and marked COMPLETED, FAILURE or EMPTY. Failures pick a
 * dialog message by exception type.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction.RemoveTrackFile
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction.TrackUploadingIsCompleted
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction.TrackUploadingIsFailed
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction.TrackUploadingIsLocked
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction.TrackUploadingProgressStatus
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackFile
import io.amuse.android.domain.redux.util.FileUtils
import io.amuse.android.domain.redux.util.MathUtil
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.util.LoadingState
import io.amuse.android.util.transfer.amuseS3Uploader
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * Cancels the transfer when its id is known, then dispatches RemoveTrackFile in every case, so the
 * track loses its file even when transferId is null.
 */
suspend fun stopUploadingToS3Thunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatcher: Dispatcher,
    trackId: Long,
    transferId: Int?
): Any = withContext(Dispatchers.IO) {
    // The TransferUtility comes from the application entry point on each call, and the cancel
    // below addresses the transfer only by its integer id.
    val transferUtility: TransferUtility =
        EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        ).provideTransferUtility()

    transferId?.let {
        transferUtility.cancel(it)
    }

    dispatcher.invoke(
        RemoveTrackFile(trackId)
    )
}

/**
 * Uploads the file at path to the cover art bucket. Starting sets Loading, completion stores the
 * uploaded location and sets Success, and both cancel and failure end in Failure.
 */
suspend fun uploadCoverArtToS3Thunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatcher: Dispatcher,
    path: String
) {
    withContext(Dispatchers.IO) {
        amuseS3Uploader(context) {
            this.path = path
            bucket = S3Config.coverArtBucket(context)

            onLoading {
                dispatcher.invoke(
                    RBAction.SetCoverArtUploadLoadingState(loadingState = LoadingState.Loading)
                )
            }

            onCompleted {
                // SetCoverArt is dispatched before the Success state, so the new cover art is
                // already set when Success is dispatched.
                dispatcher.invoke(
                    RBAction.SetCoverArt(path = it)
                )
                dispatcher.invoke(
                    RBAction.SetCoverArtUploadLoadingState(loadingState = LoadingState.Success)
                )
            }

            onCanceled {
                dispatcher.invoke(
                    RBAction.SetCoverArtUploadLoadingState(loadingState = LoadingState.Failure)
                )
            }

            onFailed {
                // FileNotFoundException is a subclass of IOException, so it must be tested first;
                // if the branches were swapped, a missing file would show the security message
                // instead.
                val action = when (it) {
                    is FileNotFoundException -> {
                        InformationAction.ShowInformationDialog(
                            message = context.getString(R.string.amuse_app_rb_artwork_file_missing_error_message)
                        )
                    }
                    is IOException -> {
                        InformationAction.ShowInformationDialog(
                            message = context.getString(R.string.error_file_picker_security_message)
                        )
                    }
                    else -> {
                        InformationAction.ShowInformationDialog(message = context.getString(R.string.core_error_title))
                    }
                }
                // The dialog action goes out first and the Failure state second, the same order
                // the track flow uses for its own failure handling.
                dispatcher.invoke(action)
                dispatcher.invoke(
                    RBAction.SetCoverArtUploadLoadingState(loadingState = LoadingState.Failure)
                )
            }
        }.startUpload()
    }
}

/**
 * Uploads one track file in stages. A null path, a parse error or a failed validation each shows a
 * dialog and returns before any upload starts. Otherwise the uploader reports progress, cancel,
 * completion or failure back as track actions.
 */
suspend fun uploadTrackToS3Thunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatcher: Dispatcher,
    trackId: Long,
    path: String?
) {
    withContext(Dispatchers.IO) {
        // A null path returns here before TrackUploadingIsLocked is dispatched, so the track's
        // upload state is left untouched.
        if (path == null) {
            dispatcher.invoke(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_rb_track_file_missing_error_message)
                )
            )
            return@withContext
        }

        val validation = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()

        val releaseDraftRepository = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideReleaseDraftRepository()

        // The track is locked before the uri is parsed and validated, so it is already locked
        // while those checks run.
        dispatcher.invoke(
            TrackUploadingIsLocked(trackId)
        )

        // Parse errors of either kind lead to the same missing-file dialog as a null path and stop
        // the thunk.
        val uri = try {
            Uri.parse(path)
        } catch (e: NullPointerException) {
            dispatcher.invoke(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_rb_track_file_missing_error_message)
                )
            )
            return@withContext
        } catch (e: URISyntaxException) {
            dispatcher.invoke(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_rb_track_file_missing_error_message)
                )
            )
            return@withContext
        }

        // Validation runs on the parsed uri. If it fails, the track is marked failed and every
        // error in validationErrorList is shown in one dialog, and nothing is uploaded.
        val fileValidation = validation.releaseValidation.validateTrackFile(uri)
        if (!fileValidation.isValid) {
            dispatcher.invoke(
                TrackUploadingIsFailed(
                    trackId = trackId
                )
            )
            dispatcher.invoke(
                InformationAction.ShowValidationErrorDialog(
                    title = context.getString(R.string.core_lbl_error_generic_msg),
                    errolList = fileValidation.validationErrorList
                )
            )
            return@withContext
        }

        // The file name and duration are read from the local uri before the upload starts.
        // fileName is a var because the completion callback may replace a null name with the
        // uploaded url.
        var fileName: String? = FileUtils.getFileName(context, uri)
        val duration = FileUtils.getAudioFileDurationFromUri(FileUtils.getMediaFormat(context, uri))

        amuseS3Uploader(context) {
            this.path = path
            bucket = S3Config.songFileArtBucket(context)

            // The lock is sent again when the uploader reports loading, on top of the lock
            // dispatched before validation.
            onLoading {
                dispatcher.invoke(
                    TrackUploadingIsLocked(
                        trackId = trackId
                    )
                )
            }

            // The transfer id reported by the uploader travels with the track id in every progress
            // action, together with the progress value that MathUtil computes from the byte
            // counts.
            onProgress { id, currentSize, largestSize ->
                val progress = MathUtil.INSTANCE.getProgressFromBytes(currentSize, largestSize)
                dispatcher.invoke(
                    TrackUploadingProgressStatus(
                        transferId = id,
                        trackId = trackId,
                        progress = progress
                    )
                )
            }

            // A canceled upload removes the track file and sets the track status back to EMPTY
            // rather than FAILURE.
            onCanceled {
                dispatcher.invoke(
                    RemoveTrackFile(
                        trackId = trackId
                    )
                )
                dispatcher.invoke(
                    ValidateTrackFile(
                        trackId = trackId,
                        trackStatus = TrackStatus.EMPTY
                    )
                )
            }

            // The track is saved to the draft repository first, then the state gets the original
            // name and the uploaded url, then the status becomes COMPLETED. For example, if no
            // name was resolved, both originalFileName and fileName hold the url.
            onCompleted { url ->
                // Fall back to the uploaded url when no file name could be resolved
                if (fileName == null) {
                    fileName = url
                }
                // Safe to assert here because fileName was either resolved from the uri or just set
                // to the non-null url.
                val trackName = fileName!!
                releaseDraftRepository.saveCompletedTrack(
                    trackId,
                    url,
                    trackName,
                    duration,
                )
                dispatcher.invoke(
                    TrackUploadingIsCompleted(
                        trackId = trackId,
                        originalFileName = trackName,
                        fileName = url,
                        duration = duration
                    )
                )
                dispatcher.invoke(
                    ValidateTrackFile(
                        trackId = trackId,
                        trackStatus = TrackStatus.COMPLETED
                    )
                )
            }

            // On failure the track is marked failed and its status set to FAILURE before the error
            // dialog is chosen, so the status changes even if building the message throws.
            onFailed {
                dispatcher.invoke(
                    TrackUploadingIsFailed(
                        trackId = trackId
                    )
                )

                dispatcher.invoke(
                    ValidateTrackFile(
                        trackId = trackId,
                        trackStatus = TrackStatus.FAILURE
                    )
                )

                // NumberFormatException gets its own message. Only exceptions outside the three
                // listed types are recorded to Crashlytics before the generic error dialog is
                // shown.
                val action = when (it) {
                    is FileNotFoundException -> {
                        InformationAction.ShowInformationDialog(
                            message = context.getString(R.string.amuse_app_rb_track_file_missing_error_message)
                        )
                    }
                    is IOException -> {
                        InformationAction.ShowInformationDialog(
                            message = context.getString(R.string.error_file_picker_security_message)
                        )
                    }
                    is NumberFormatException -> {
                        InformationAction.ShowInformationDialog(
                            message = context.getString(R.string.rb_track_error_unable_to_access_file)
                        )
                    }
                    else -> {
                        Firebase.crashlytics.recordException(it)
                        InformationAction.ShowInformationDialog(message = context.getString(R.string.core_error_title))
                    }
                }
                dispatcher.invoke(action)
            }
        }.startUpload()
    }
}
