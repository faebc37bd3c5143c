/*
 * Backs the artist info screen by running team-management and artist-profile requests and
 * publishing their outcomes to the views. Each method builds an HttpObserver and subscribes it
 * with work on the io scheduler and delivery on the main thread. It then passes that observer to
 * addSubscription. Team changes end in refreshTeamMembers, a social-link edit posts the server's
 * returned ArtistModel to refreshSocials, and the Spotify connect flow toggles a loading flag.
 * That flow then sets either a connect URL or an error message.
 */
package io.amuse.android.ui.screens.navigation.artist_info

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.TeamRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.core.repository.api.model.RoleBodyModel
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.SocialsBodyModel
import io.amuse.android.core.repository.api.model.TeamResendInviteBodyModel
import io.amuse.android.core.repository.api.model.TeamResendInviteErrorResult
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.misc.getResString
import io.amuse.android.misc.toast
import io.amuse.android.misc.setUpdate
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.util.extensions.getFirstMessage
import io.amuse.android.util.extensions.toFieldErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class ArtistInfoViewModel constructor(
    private val teamRepository: TeamRepository,
    private val artistRepository: ArtistRepository

) : BaseViewModel() {

    /**
     * Set to true when resending an invitation fails with HTTP 400, and to false for any other
     * failure code.
     */
    val showSpamDialog = MutableLiveData<Boolean>()
    val refreshSocials = MutableLiveData<ArtistModel>()
    val refreshTeamMembers = MutableLiveData<Boolean>()
    val spotifyConnectUrl: ObservableField<String?> = ObservableField()
    val resultSpotifyConnect: ObservableField<ResultSpotifyConnect> = ObservableField()
    val isSpotifyConnectLoading = MutableLiveData(false)

    /**
     * Sends the new role for one team entry. On success it posts the response's isSuccessful flag
     * to refreshTeamMembers so the screen can reload the member list. A failure shows a toast
     * built from the first message in the error body, or "null" when there is no body.
     */
    fun updateRole(teamId: Long, type: TeamRole) {

        val observer = object : HttpObserver<Response<Void?>>(){
            override fun onSuccess(t: Response<Void?>) {
                refreshTeamMembers.postValue(t.isSuccessful)
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                toast("Error: ${body?.getFirstMessage()}")
            }
        }

        teamRepository.updateRole(teamId, RoleBodyModel(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * The result is read in doOnNext rather than in the observer. Because doOnNext sits after
     * observeOn, it already runs on the main thread.
     */
    fun removeFromTeam(role: RoleModel) {
        val observer = HttpObserver<Response<Void?>>()

        teamRepository.removeFromTeam(role.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                refreshTeamMembers.postValue(it.isSuccessful)
            }.subscribe(observer)
        addSubscription(observer)
    }

    /**
     * The resend body copies the email, phone number and inviter from the existing invitation, so
     * the same recipient is targeted again.
     */
    fun resendInvitation(invitation: InvitationModel) {
        val observer = object : HttpObserver<TeamResendInviteErrorResult>() {
            override fun onSuccess(response: TeamResendInviteErrorResult) {
                toast(R.string_legacy.add_team_member_lbl_message_successful)
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                // For example, a 400 sets true and opens the spam dialog, while a 500 sets false.
                showSpamDialog.value = code == 400
            }
        }
        teamRepository.resendInvitation(invitation.id, TeamResendInviteBodyModel(invitation.email, invitation.phoneNumber, invitation.inviter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Builds a complete socials body in which only the network matching socialType takes
     * socialUrl, and every other field keeps the artist's current value. For example, passing the
     * twitter label id replaces twitterName and resends the other five unchanged. An id that
     * matches none of the six resends all current values. The arguments are positional, so their
     * order must follow the SocialsBodyModel constructor.
     */
    fun updateSocialAccount(artist: ArtistModel, socialType: Int, socialUrl: String) {
        // socialType is the string resource id of the network being edited
        val socials = SocialsBodyModel(
            if (socialType == R.string_legacy.artist_socials_lbl_spotify)
                socialUrl
            else
                artist.spotifyPage,
            if (socialType == R.string_legacy.artist_socials_lbl_twitter)
                socialUrl
            else
                artist.twitterName,
            if (socialType == R.string_legacy.artist_socials_lbl_facebook)
                socialUrl
            else
                artist.facebookPage,
            if (socialType == R.string_legacy.artist_socials_lbl_instagram)
                socialUrl
            else
                artist.instagramName,
            if (socialType == R.string_legacy.artist_socials_lbl_soundcloud)
                socialUrl
            else
                artist.soundcloudPage,
            if (socialType == R.string_legacy.artist_socials_lbl_youtube)
                socialUrl
            else
                artist.youtubeChannel
        )

        val observer = HttpObserver<ArtistModel>()
        artistRepository.updateSocials(artist.id, socials)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Posts the server response, so observers get the updated model.
                refreshSocials.postValue(it)
            }.subscribe(observer)
        addSubscription(observer)
    }

    /**
     * doOnSubscribe runs on the thread that calls this method, and it assigns LiveData.value, so
     * the call must come from the main thread. doOnTerminate follows observeOn and clears the flag
     * on the main thread after success or error, but not on disposal.
     */
    fun connectSpotifyForArtists() {
        addSubscription(artistRepository.getSpotifyForArtistConnectUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isSpotifyConnectLoading.value = true }
            .doOnTerminate { isSpotifyConnectLoading.value = false }
            .subscribeWith(object : HttpObserver<String>() {

                override fun onSuccess(response: String) {
                    // The returned string is stored as the connect URL, and views bound to
                    // spotifyConnectUrl react to the change.
                    spotifyConnectUrl.set(response)
                }

                override fun onFailure(code: Int, body: ResponseBody?) {
                    // Maps the failure to a string resource. For example, a 400 whose
                    // non_field_errors contains "401" gives error_401. A 400 with an artist_id
                    // field error gives the error_403 text. A 500, or a 400 with neither field,
                    // gives the generic message.
                    val errorRes: Int = when(code) {
                        400 -> {
                            val errors = body?.toFieldErrors()
                            when {
                                errors?.hasField("artist_id") == true -> {
                                    R.string_legacy.artist_spotify_for_artists_error_403
                                }
                                errors?.hasField("non_field_errors") == true -> {
                                    val nonFieldErrors = errors?.getValueForKey("non_field_errors") ?: emptyList<String>()
                                    when {
                                        // Checked in order, so a list holding both "400" and "403"
                                        // yields the 400 message.
                                        nonFieldErrors.contains("400") -> R.string_legacy.artist_spotify_for_artists_error_400
                                        nonFieldErrors.contains("401") -> R.string_legacy.artist_spotify_for_artists_error_401
                                        nonFieldErrors.contains("403") -> {
                                            R.string_legacy.artist_spotify_for_artists_error_403
                                        }
                                        else -> R.string_legacy.core_lbl_error_generic_msg
                                    }
                                }
                                else -> R.string_legacy.core_lbl_error_generic_msg
                            }
                        }
                        else -> R.string_legacy.core_lbl_error_generic_msg
                    }
                    resultSpotifyConnect.setUpdate(ResultSpotifyConnect(getResString(errorRes)))
                }

                override fun onException(reason: HttpObserver.ExceptionReason) {
                    // reason.error is used as a string resource id and resolved to text before it
                    // is published.
                    resultSpotifyConnect.setUpdate(ResultSpotifyConnect(getResString(reason.error)))
                }

            }))
    }

    /**
     * Holds the user-facing error text for the Spotify connect attempt. As a data class, two
     * results with the same message compare equal.
     */
    data class ResultSpotifyConnect(
        val message: String? = null
    )

}
