/*
 * Declares the backend calls, grouped by area: authentication, sign-up, user, artists, team,
 * releases, metadata, subscriptions, wallet and payout accounts. Many routes are declared twice,
 * once returning an RxJava type and once as a suspend function, so both reach the same URL. The
 * version header usually matches between the two, but createUser sends 5 and createUserSuspend
 * sends 6. Relative paths are appended to the base URL Retrofit is built with, while paths
 * beginning with a slash resolve from the host root. A request is sent only when a suspend
 * function runs, a Call is executed or an Rx stream is subscribed.
 */
package io.amuse.android.data.network

import arrow.core.Either

import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity
import io.amuse.android.data.network.annotation.NonAuth
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.auth.OtpResponse
import io.amuse.android.data.network.model.auth.OtpVerifyBody
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.model.country.CountryDto
import io.amuse.android.data.network.model.emailCheck.EmailCheckDto
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.hyperwallet.payee.HyperwalletPayeeDto
import io.amuse.android.data.network.model.hyperwallet.summary.HyperwalletSummaryDto
import io.amuse.android.data.network.model.hyperwallet.token.HyperwalletTokenDto
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMDto
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMListDto
import io.amuse.android.data.network.model.hyperwallet.withdraw.WithdrawDto
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.signup.PhoneRequestDto
import io.amuse.android.data.network.model.signup.SignupUserDto
import io.amuse.android.data.network.model.split.SplitDto
import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsOverviewDto
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.data.network.model.team.TeamInviteDto
import io.amuse.android.data.network.model.team.TeamMembersDto
import io.amuse.android.data.network.model.teamInvite.TeamInviteResendErrorsDto
import io.amuse.android.data.network.model.trackSplit.TrackSplitDto
import io.amuse.android.data.network.model.updateUser.UpdateUserModelDto
import io.amuse.android.data.network.model.user.FirebaseAnalyticsAppInstanceIdBody
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.model.wallet.WalletDto
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto
import io.amuse.android.data.network.requestBody.appsflyer.AppsflyerBody
import io.amuse.android.data.network.requestBody.artist.ArtistBody
import io.amuse.android.data.network.requestBody.artist.DisconnectAudiomackBody
import io.amuse.android.data.network.requestBody.artist.DisconnectSpotifyBody
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.data.network.requestBody.firebase.FirebaseBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawOfferBody
import io.amuse.android.data.network.requestBody.invitationConfirm.InvitationConfirmBody
import io.amuse.android.data.network.requestBody.primaryArtist.PrimaryArtistBody
import io.amuse.android.data.network.requestBody.release.ReleaseBody
import io.amuse.android.data.network.requestBody.release.TakedownBody
import io.amuse.android.data.network.requestBody.releaseEdit.ReleaseEditBody
import io.amuse.android.data.network.requestBody.socials.SocialsBody
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteResendBody
import io.amuse.android.data.network.requestBody.teamRole.TeamRoleBody
import io.amuse.android.data.network.requestBody.user.UserUpdateBody
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.PayeeStateBody
import io.amuse.android.data.network.response.AudiomackForArtistDisconnectResponse
import io.amuse.android.data.network.response.ForArtistsUrlResponse
import io.amuse.android.data.network.response.SingleSpotifyArtistsResponse
import io.amuse.android.data.network.response.SpotifyArtistsResponse
import io.amuse.android.data.network.response.SpotifyForArtistDisconnectResponse
import io.amuse.android.data.network.response.hyperwallet.HyperwalletResponse

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the backend REST API. Each endpoint pins its response schema with an
 * "Accept: application/json; version=N" header. The Rx methods go through
 * RxJava2CallAdapterFactory, the Either methods through EitherCallAdapterFactory (the error body
 * parsed into the left type), and the plain suspend methods through Retrofit itself: those throw
 * HttpException on an unsuccessful response unless they return Response.
 */
interface ApiService {

    /* Authentication */

    @NonAuth
    @POST("users/login/")
    @Headers("Accept: application/json; version=6")
    @FormUrlEncoded
    suspend fun loginEmailAndCaptcha(
        @HeaderMap header: Map<String, String>,
        @Field(value = "email") username: String,
        @Field(value = "password") password: String,
    ): Either<ApiErrorNew?, UserDto>?

    @NonAuth
    @POST("users/login/google/")
    @Headers("Accept: application/json; version=6")
    @FormUrlEncoded
    suspend fun loginWithGoogleSuspend(
        @Field(value = "google_id") id: String,
        @Field(value = "google_id_token") authCode: String,
    ): Either<ApiErrorNew?, UserDto>?

    @POST("users/email/")
    @Headers("Accept: application/json; version=5")
    @FormUrlEncoded
    fun loginEmail(
        @Field(value = "email") email: String,
        @Field(value = "password") password: String,
        @Field(value = "sms_code") smsCode: String?,
    ): Observable<List<UserDto>>

    /**
     * Form-encoded with schema version 2. The Observable emits the decoded user list once and
     * completes, or errors with HttpException on a non-2xx status.
     */
    @POST("users/facebook/")
    @Headers("Accept: application/json; version=2")
    @FormUrlEncoded
    fun listFacebookUsers(
        @Field(value = "facebook_id") facebookId: String,
        @Field(value = "facebook_access_token") accessToken: String,
    ): Observable<List<UserDto>>

    /**
     * Same shape as listFacebookUsers but keyed by the Google id and ID token. An empty JSON array
     * arrives as an empty list, not an error.
     */
    @POST("users/google/")
    @Headers("Accept: application/json; version=2")
    @FormUrlEncoded
    fun listGoogleUsers(
        @Field(value = "google_id") googleId: String,
        @Field(value = "google_id_token") idToken: String,
    ): Observable<List<UserDto>>

    /**
     * Starts the one-time-password flow; only the error body is read.
     */
    @POST("users/otp/initialize/")
    @Headers("Accept: application/json; version=6")
    suspend fun otpInitialize(): Response<Unit>

    /**
     * The OTP calls carry the cookie of the pending login explicitly, not the stored session.
     */
    @NonAuth
    @POST("users/otp/request/")
    @Headers("Accept: application/json; version=6")
    suspend fun otpRequest(
        @HeaderMap cookieHeader: Map<String, String>,
    ): Either<ApiErrorNew, OtpResponse>

    /**
     * The Long device id becomes a path segment: deviceId 42 requests users/otp/42/verify/. The
     * left side carries the parsed error, the right the logged-in user.
     */
    @NonAuth
    @POST("users/otp/{device_id}/verify/")
    @Headers("Accept: application/json; version=6")
    suspend fun otpVerify(
        @HeaderMap cookieHeader: Map<String, String>,
        @Path("device_id") deviceId: Long,
        @Body otpVerifyBody: OtpVerifyBody,
    ): Either<ApiErrorNew, UserDto>

    /**
     * Nothing is sent until the caller executes or enqueues the Call. Void means the body is
     * discarded and only the status matters.
     */
    @NonAuth
    @POST("users/password_reset/")
    @FormUrlEncoded
    fun resetPassword(@Field("email") email: String): Call<Void>

    /**
     * Returning Response keeps a failing status from throwing, so the caller must check
     * isSuccessful. The Unit body is read and dropped.
     */
    @NonAuth
    @POST("users/password_reset/")
    @FormUrlEncoded
    suspend fun resetPasswordSuspend(@Field("email") email: String): Response<Unit>

    /* Sign up */

    @NonAuth
    @POST("users/check-email/")
    @FormUrlEncoded
    fun checkEmailExists(@Field("email") email: String?): Single<Response<Void>>

    @NonAuth
    @POST("users/check-email/")
    @FormUrlEncoded
    suspend fun checkEmailExistsSuspend(@Field("email") email: String?): Response<EmailCheckDto>

    /**
     * A Single of Response succeeds even when sign-up is rejected, so the caller reads errorBody()
     * in that case.
     */
    @POST("users/")
    @Headers("Accept: application/json; version=5")
    fun createUser(
        @Body signupUserDto: SignupUserDto
    ): Single<Response<UserDto>>

    /**
     * The captcha answer travels as a header; the left side maps each rejected field to its error.
     */
    @NonAuth
    @POST("users/")
    @Headers("Accept: application/json; version=6")
    suspend fun createUserSuspend(
        @HeaderMap header: Map<String, String>,
        @Body signupUserDto: SignupUserDto,
    ): Either<Map<String, ApiErrorNew?>?, UserDto>

    /**
     * A non-2xx status makes the Single fail with HttpException, so rejected artist data reaches
     * the error handler, not the success path.
     */
    @POST("artists/")
    @Headers("Accept: application/json; version=4")
    fun createArtistSingle(
        @Body artistBody: ArtistBody
    ): Single<ArtistDto>

    /**
     * The Single succeeds with the raw response whatever the status, so success must be read from
     * the Response.
     */
    @POST("users/verify-phone/")
    @Headers("Accept: application/json; version=5")
    fun verifyPhoneNumber(
        @Body phoneRequestDto: PhoneRequestDto
    ): Single<Response<Void>>

    /**
     * Same route, version and body type as verifyPhoneNumber; the request is identical.
     */
    @POST("users/verify-phone/")
    @Headers("Accept: application/json; version=5")
    fun requestSmsVerification(
        @Body phoneRequestDto: PhoneRequestDto
    ): Single<Response<Void>>

    /**
     * No Accept header is declared, so no schema version is pinned. The result type is Any, so
     * callers can only observe completion or error.
     */
    @POST("users/send_verification_email/")
    fun sendVerificationEmail(): Observable<Any>

    /**
     * Suspend form of sendVerificationEmail. With Response<Unit> a failing status does not throw,
     * so success must be read from isSuccessful.
     */
    @POST("users/send_verification_email/")
    suspend fun requestVerificationEmailSuspend(): Response<Unit>

    /* User */

    @GET("users/{id}/")
    @Headers("Accept: application/json; version=5")
    fun getUser(
        @Path("id") id: Long,
    ): Observable<UserDto>

    /**
     * Either form of getUser: an error status arrives on the left instead of throwing, and the
     * user arrives on the right.
     */
    @GET("users/{id}/")
    @Headers("Accept: application/json; version=5")
    suspend fun getUserSuspend(
        @Path("id") id: Long,
    ): Either<ApiErrorNew?, UserDto>

    /**
     * Addresses the signed-in user as me, so no id is needed. A non-2xx status throws
     * HttpException.
     */
    @GET("users/me/")
    @Headers("Accept: application/json; version=5")
    suspend fun getUserMeSuspend(): UserDto

    /**
     * Shares users/{id}/ with updateUserSuspend and updateUserAnalyticsAppInstanceIdSuspend; the
     * three differ only in body type.
     */
    @PATCH("users/{id}/")
    @Headers("Accept: application/json; version=5")
    fun updateUser(
        @Path("id") id: Long,
        @Body userUpdateBody: UserUpdateBody
    ): Observable<UserDto>

    /**
     * The bare UserDto return means a non-2xx status throws HttpException instead of coming back
     * as data.
     */
    @PATCH("users/{id}/")
    @Headers("Accept: application/json; version=5")
    suspend fun updateUserSuspend(
        @Path("id") id: Long,
        @Body updateUserModelDto: UpdateUserModelDto
    ): UserDto

    /**
     * Same PATCH route as updateUser but carrying only the analytics instance id. Errors come back
     * on the left rather than being thrown.
     */
    @PATCH("users/{id}/")
    @Headers("Accept: application/json; version=5")
    suspend fun updateUserAnalyticsAppInstanceIdSuspend(
        @Path("id") userId: Long,
        @Body firebaseAnalyticsAppInstanceIdBody: FirebaseAnalyticsAppInstanceIdBody
    ): Either<ApiErrorNew?, UserDto>

    /**
     * The backend answers 204 once the deletion has been requested.
     */
    @DELETE("users/me/")
    @Headers("Accept: application/json; version=5")
    suspend fun deleteUserSuspend(): Response<Unit>

    /**
     * No Accept header is declared here. The Observable emits the raw Response, so a failed token
     * upload arrives as an unsuccessful Response, not as an Rx error.
     */
    @POST("users/{user_id}/firebase-token/")
    fun updateFirebaseToken(
        @Path("user_id") userId: Long,
        @Body firebaseBody: FirebaseBody
    ): Observable<Response<Void>>

    /**
     * The leading slash makes this path resolve from the host root rather than after the base
     * URL's path; the other slash-prefixed routes below behave the same way.
     */
    @POST("/users/main-artist-profile/")
    @Headers("Accept: application/json; version=4")
    fun setPrimaryArtist(
        @Body primaryArtistBody: PrimaryArtistBody
    ): Observable<Response<Void>>

    /**
     * The bare list return means an error status throws HttpException. An empty array yields an
     * empty list.
     */
    @GET("users/related/")
    @Headers("Accept: application/json; version=4")
    suspend fun getRelatedUsersSuspend(): List<RelatedUserDto>

    /**
     * Root-relative path. The emitted Response must be checked for success, because an error
     * status is not turned into an Rx error.
     */
    @POST("/appsflyer/devices/")
    @Headers("Accept: application/json; version=5")
    fun registerAppsflyerDevice(
        @Body appsflyerBody: AppsflyerBody
    ): Observable<Response<Void>>

    /* Artists */

    @GET("artists/")
    @Headers("Accept: application/json; version=4")
    fun getArtists(): Single<List<ArtistDto>>

    /**
     * Same request as getArtists. Response lets the caller inspect a failed status instead of
     * catching an exception.
     */
    @GET("artists/")
    @Headers("Accept: application/json; version=4")
    suspend fun getArtistsSuspend(): Response<List<ArtistDto>>

    /**
     * Shares artists/search with getContributorArtistsBySpotifyId but decodes the body as
     * SingleSpotifyArtistsResponse. The id is URL-encoded as a query value.
     */
    @GET("artists/search")
    @Headers("Accept: application/json; version=4")
    fun getArtistBySpotifyId(
        @Query("spotify_id") spotifyId: String
    ): Single<SingleSpotifyArtistsResponse>

    /**
     * The contributor artists (amuse's own artist rows) that carry this Spotify id; the View-based
     * release builder takes the first (ArtistRepository.getArtistBySpotifyId).
     */
    @GET("artists/search")
    @Headers("Accept: application/json; version=4")
    fun getContributorArtistsBySpotifyId(
        @Query("spotify_id") spotifyId: String
    ): Observable<List<ContributorArtistDto>>

    /**
     * The artist id goes in the artist_id query, and an error status reaches the caller inside the
     * Response.
     */
    @GET("artists/related/")
    @Headers("Accept: application/json; version=4")
    suspend fun getRelatedArtistsSuspend(
        @Query("artist_id") artistId: Long
    ): Response<List<ContributorArtistDto>>

    /**
     * Returns the updated artist after posting its socials; a non-2xx status throws HttpException.
     */
    @POST("artists/{artistId}/social_media/")
    @Headers("Accept: application/json; version=4")
    suspend fun updateSocialsSuspend(
        @Path("artistId") artistId: Long,
        @Body socialsBody: SocialsBody
    ): ArtistDto

    /**
     * The JSON is decoded straight into the Room entity AboutLinksDataEntity, so that one class
     * has to fit both the response and the table.
     */
    @GET("/about-links/")
    @Headers("Accept: application/json; version=5")
    suspend fun getAboutLinksSuspend(): AboutLinksDataEntity

    /**
     * The artist id travels as the artist_id query, and the Response wrapper leaves status
     * checking to the caller.
     */
    @GET("/spotify-for-artists/")
    @Headers("Accept: application/json; version=5")
    suspend fun getSpotifyForArtistsUrlSuspend(
        @Query("artist_id") artistId: Long
    ): Response<ForArtistsUrlResponse>

    /**
     * Root-relative like the other for-artists calls. It returns a Response that the caller
     * checks.
     */
    @POST("/spotify-for-artists/disconnect/")
    @Headers("Accept: application/json; version=5")
    suspend fun disconnectSpotifyForArtistsSuspend(
        @Body disconnectSpotifyBody: DisconnectSpotifyBody
    ): Response<SpotifyForArtistDisconnectResponse>

    /**
     * Same pattern as getSpotifyForArtistsUrlSuspend on the audiomack-for-artists route: artist id
     * as a query, ForArtistsUrlResponse inside Response.
     */
    @GET("/audiomack-for-artists/")
    @Headers("Accept: application/json; version=5")
    suspend fun getAudiomackForArtistsUrlSuspend(
        @Query("artist_id") artistId: Long
    ): Response<ForArtistsUrlResponse>

    /**
     * Mirrors disconnectSpotifyForArtistsSuspend on the audiomack-for-artists disconnect route.
     */
    @POST("/audiomack-for-artists/disconnect/")
    @Headers("Accept: application/json; version=5")
    suspend fun disconnectAudiomackForArtistsSuspend(
        @Body disconnectAudiomackBody: DisconnectAudiomackBody
    ): Response<AudiomackForArtistDisconnectResponse>

    /**
     * No Accept header here. The Observable errors on a non-2xx status.
     */
    @GET("artists/{id}/activity/overview/")
    fun getStreamsOverview(
        @Path("id") id: Long
    ): Observable<StreamsOverviewDto>

    /**
     * Both values are path segments. Retrofit percent-encodes the isrc, so a slash inside it
     * cannot split the path.
     */
    @GET("artists/{id}/activity/track/{isrc}/overview/")
    fun getTrackStreamsOverview(
        @Path("id") id: Long,
        @Path("isrc") isrc: String
    ): Observable<TrackStreamsOverviewDto>

    /**
     * The path has no trailing slash. The Observable emits the created contributor artist or fails
     * with HttpException.
     */
    @POST("contributor-artist")
    @Headers("Accept: application/json; version=4")
    fun createContributorArtist(
        @Body contributorArtistBody: ContributorArtistBody
    ): Observable<ContributorArtistDto>

    /**
     * Suspend form of createContributorArtist. A rejected artist arrives as an unsuccessful
     * Response rather than an exception.
     */
    @POST("contributor-artist")
    @Headers("Accept: application/json; version=4")
    suspend fun createContributorArtistSuspend(
        @Body contributorArtistBody: ContributorArtistBody
    ): Response<ContributorArtistDto>

    /**
     * A null query omits the form field entirely. No Accept header is declared.
     */
    @POST("metadata/artist/")
    @FormUrlEncoded
    fun searchSpotifyArtist(
        @Field("query") query: String?
    ): Observable<SpotifyArtistsResponse>

    /**
     * Unlike the Rx form, an error status here throws HttpException because the result is
     * unwrapped.
     */
    @POST("metadata/artist/")
    @FormUrlEncoded
    suspend fun searchSpotifyArtistSuspend(
        @Field("query") query: String?
    ): SpotifyArtistsResponse

    /* Team */

    @GET("/artists/{artistId}/team/")
    @Headers("Accept: application/json; version=4")
    suspend fun getTeamMembersSuspend(
        @Path("artistId") artistId: Long
    ): TeamMembersDto

    /**
     * The team routes declare Accept without a version parameter. A rejected invitation makes the
     * Observable fail with HttpException.
     */
    @POST("team-invitations/")
    @Headers("Accept: application/json;")
    fun sendTeamInvitation(
        @Body teamInviteBody: TeamInviteBody
    ): Observable<TeamInviteDto>

    /**
     * Returns the Response, so the caller reads either the created invite or the error body.
     */
    @POST("team-invitations/")
    @Headers("Accept: application/json;")
    suspend fun sendTeamInvitationSuspend(
        @Body teamInviteBody: TeamInviteBody
    ): Response<TeamInviteDto>

    /**
     * A successful body is decoded as TeamInviteResendErrorsDto. On an error status body() is null
     * and errorBody() holds the reply.
     */
    @PATCH("team-invitations/{invitationId}/")
    @Headers("Accept: application/json;")
    suspend fun resendTeamInvitationSuspend(
        @Path("invitationId") inviteId: Long,
        @Body teamInviteBody: TeamInviteResendBody
    ): Response<TeamInviteResendErrorsDto>

    /**
     * Response<Unit> keeps the status available and does not throw on failure.
     */
    @DELETE("team-invitations/{invitationId}/")
    @Headers("Accept: application/json;")
    suspend fun removeTeamInvitationSuspend(
        @Path("invitationId") invitationId: Long
    ): Response<Unit>

    /**
     * PUT replaces the role record named by roleId with the body. The outcome is read from the
     * Response.
     */
    @PUT("team-user-roles/{roleId}/")
    @Headers("Accept: application/json;")
    suspend fun updateRoleSuspend(
        @Path("roleId") id: Long,
        @Body teamRoleBody: TeamRoleBody
    ): Response<Unit>

    /**
     * Removes a member by role id, the same id updateRoleSuspend uses, not a user id.
     */
    @DELETE("team-user-roles/{roleId}/")
    @Headers("Accept: application/json;")
    suspend fun removeFromTeamSuspend(
        @Path("roleId") roleId: Long
    ): Response<Unit>

    /**
     * Posts the same body type as confirmTeamInvitation to a different route, and emits the raw
     * Response for checking.
     */
    @POST("royalty-invitations/confirm/")
    @Headers("Accept: application/json;")
    fun confirmRoyaltyInvitation(
        @Body invitationConfirmBody: InvitationConfirmBody
    ): Observable<Response<Void>>

    /**
     * The team counterpart of confirmRoyaltyInvitation; only the route differs.
     */
    @POST("team-invitations/confirm/")
    @Headers("Accept: application/json;")
    fun confirmTeamInvitation(
        @Body invitationConfirmBody: InvitationConfirmBody
    ): Observable<Response<Void>>

    /* Releases */

    @POST("releases/")
    @Headers("Accept: application/json; version=4")
    fun createRelease(@Body releaseBody: ReleaseBody): Observable<ReleaseDto>

    /**
     * The release builder that produced the body is sent as a query parameter.
     */
    @POST("releases/")
    @Headers("Accept: application/json; version=4")
    suspend fun createReleaseSuspend(
        @Body body: ReleaseBody,
        @Query("amuse_version") amuseVersion: Int,
    ): Response<ReleaseDto>

    /**
     * The Observable fails with HttpException on a non-2xx status.
     */
    @PATCH("releases/{release_id}/")
    @Headers("Accept: application/json; version=4")
    fun updateRelease(
        @Path("release_id") releaseId: Long,
        @Body releaseEditBody: ReleaseEditBody
    ): Observable<ReleaseDto>

    /**
     * Suspend form of updateRelease; a failed edit comes back as data in the Response.
     */
    @PATCH("releases/{release_id}/")
    @Headers("Accept: application/json; version=4")
    suspend fun updateReleaseSuspend(
        @Path("release_id") releaseId: Long,
        @Body releaseEditBody: ReleaseEditBody
    ): Response<ReleaseDto>

    /**
     * The unwrapped list means an error status throws HttpException.
     */
    @GET("releases/")
    @Headers("Accept: application/json; version=4")
    suspend fun getReleasesSuspend(@Query("artist_id") artistId: Long): List<ReleaseDto>

    /**
     * Success is decided from the status alone; nothing is read from the body.
     */
    @DELETE("releases/{release_id}/")
    @Headers("Accept: application/json; version=4")
    suspend fun deleteReleaseSuspend(@Path("release_id") releaseId: Long): Response<Unit>

    /**
     * Posts the takedown body for the release in the path; the outcome is read from the Response.
     */
    @POST("releases/{release_id}/takedown/")
    @Headers("Accept: application/json; version=4")
    suspend fun takedownReleaseSuspend(
        @Path("release_id") releaseId: Long,
        @Body takedownBody: TakedownBody
    ): Response<Unit>

    /**
     * No trailing slash on this route or on its suspend form.
     */
    @GET("royalty-splits")
    @Headers("Accept: application/json; version=4")
    fun getSplits(): Observable<List<SplitDto>>

    /**
     * The right side may itself be null, so a success still needs a null check after the Either is
     * unwrapped.
     */
    @GET("royalty-splits")
    @Headers("Accept: application/json; version=4")
    suspend fun getSplitsSuspend(): Either<ApiErrorNew?, List<SplitDto>?>

    /**
     * Throws HttpException on an error status.
     */
    @GET("royalty-splits/release/{releaseId}")
    @Headers("Accept: application/json; version=4")
    suspend fun getReleaseSplitsSuspend(
        @Path("releaseId") releaseId: Long
    ): List<TrackSplitDto>

    /* Metadata */

    @GET("genre-list/")
    suspend fun getGenresSuspend(): List<GenreDto>

    /**
     * Root-relative. The Observable emits the whole language list once.
     */
    @GET("/metadata-languages/")
    @Headers("Accept: application/json; version=5")
    fun getMetadataLanguages(): Observable<List<LanguageDto>>

    /**
     * Suspend form of getMetadataLanguages; errors throw HttpException.
     */
    @GET("/metadata-languages/")
    @Headers("Accept: application/json; version=5")
    suspend fun getSuspendMetadataLanguages(): List<LanguageDto>

    /**
     * The Single emits the country list once, or fails on an error status.
     */
    @GET("countries/")
    @Headers("Accept: application/json; version=5")
    fun getCountries(): Single<List<CountryDto>>

    /**
     * Suspend form of getCountries; errors throw HttpException.
     */
    @GET("countries/")
    @Headers("Accept: application/json; version=5")
    suspend fun getSuspendCountries(): List<CountryDto>

    /**
     * The artist id goes in the artist_id query; errors throw HttpException.
     */
    @GET("stores/")
    @Headers("Accept: application/json; version=4")
    suspend fun getStoresSuspend(
        @Query("artist_id") artistId: Long
    ): List<StoreDto>

    /* Subscriptions */

    @GET("subscriptions/current/")
    @Headers("Accept: application/json; version=5")
    fun getCurrentSubscription(): Observable<SubscriptionDto>

    /**
     * Response form of getCurrentSubscription; an error status comes back as data instead of
     * throwing.
     */
    @GET("subscriptions/current/")
    @Headers("Accept: application/json; version=5")
    suspend fun getCurrentSubscriptionSuspend(): Response<SubscriptionDto>

    /**
     * The Observable emits the plan list once.
     */
    @GET("subscription-plans/")
    @Headers("Accept: application/json; version=5")
    fun getSubscriptionPlans(): Observable<List<SubscriptionPlanDto>>

    /**
     * Response-wrapped suspend form of getSubscriptionPlans.
     */
    @GET("subscription-plans/")
    @Headers("Accept: application/json; version=5")
    suspend fun getSubscriptionPlansSuspend(): Response<List<SubscriptionPlanDto>>

    /* Wallet */

    /**
     * A property, read as apiService.releasesMetadata; each read gives a new cold Maybe.
     */
    @get:GET("releases/wallet-metadata/")
    @get:Headers("Accept: application/json; version=4")
    val releasesMetadata: Maybe<List<WalletMetadataReleaseDto>>

    /**
     * Suspend form of the releasesMetadata property, with the same route and version.
     */
    @GET("releases/wallet-metadata/")
    @Headers("Accept: application/json; version=4")
    suspend fun getReleasesMetadataSuspend(): List<WalletMetadataReleaseDto>?

    @GET("users/{id}/transactions/")
    @Headers("Accept: application/json; version=4")
    fun getTransactions(
        @Path("id") id: Long
    ): Maybe<WalletDto>

    /**
     * Suspend form of getTransactions. It requests the same URL as getWalletSuspend with a null
     * month, since Retrofit drops a null query.
     */
    @GET("users/{id}/transactions/")
    @Headers("Accept: application/json; version=4")
    suspend fun getTransactionsSuspend(
        @Path("id") id: Long
    ): WalletDto?

    @GET("users/{id}/transactions/{month}")
    @Headers("Accept: application/json; version=4")
    fun getTransactionsForMonth(
        @Path("id") id: Long,
        @Path("month") date: String,
    ): Observable<WalletDto>

    /**
     * The month string becomes the last path segment, encoded but otherwise as given, with no
     * trailing slash.
     */
    @GET("users/{id}/transactions/{month}")
    @Headers("Accept: application/json; version=4")
    suspend fun getTransactionForMonthSuspend(
        @Path("id") id: Long,
        @Path("month") date: String,
    ): WalletDto?

    /**
     * The same transactions route, with the month as an optional query instead of a path segment.
     */
    @GET("users/{id}/transactions/")
    @Headers("Accept: application/json; version=4")
    suspend fun getWalletSuspend(
        @Path("id") id: Long,
        @Query("month") month: String?,
    ): WalletDto?

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdraw(
        @Body hyperwalletWithdrawBody: HyperwalletWithdrawBody
    ): Single<HyperwalletResponse<WithdrawDto>>

    /**
     * Same withdrawal route as withdraw, differing only in its body type.
     */
    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    fun withdrawOffer(
        @Body hyperwalletWithdrawOfferBody: HyperwalletWithdrawOfferBody
    ): Single<HyperwalletResponse<WithdrawDto>>

    /**
     * Suspend form of withdraw; a non-2xx status throws HttpException.
     */
    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    suspend fun withdrawSuspend(
        @Body hyperwalletWithdrawBody: HyperwalletWithdrawBody
    ): HyperwalletResponse<WithdrawDto>?

    @POST("users/withdrawal/")
    @Headers("Accept: application/json; version=4")
    suspend fun withdrawOfferSuspend(
        @Body hyperwalletWithdrawOfferBody: HyperwalletWithdrawOfferBody
    ): HyperwalletResponse<WithdrawDto>?

    /* Hyperwallet */

    @GET("hyperwallet/auth-token/")
    @Headers("Accept: application/json; version=5")
    fun getHyperwalletAuthToken(): Single<HyperwalletResponse<HyperwalletTokenDto>>

    /**
     * Suspend form of getHyperwalletAuthToken; errors throw HttpException.
     */
    @GET("hyperwallet/auth-token/")
    @Headers("Accept: application/json; version=5")
    suspend fun getHyperwalletAuthTokenSuspend(): HyperwalletResponse<HyperwalletTokenDto>?

    @POST("hyperwallet/payee-token/")
    @Headers("Accept: application/json; version=5")
    suspend fun createHyperWalletPayeeSuspend(): HyperwalletResponse<HyperwalletTokenDto>?

    @GET("hyperwallet/users/")
    @Headers("Accept: application/json; version=5")
    fun getHyperwalletUser(): Observable<HyperwalletResponse<HyperwalletPayeeDto>>

    /**
     * Suspend form of getHyperwalletUser; errors throw HttpException.
     */
    @GET("hyperwallet/users/")
    @Headers("Accept: application/json; version=5")
    suspend fun getHyperwalletUserSuspend(): HyperwalletResponse<HyperwalletPayeeDto>?

    @POST("hyperwallet/users/")
    @Headers("Accept: application/json; version=5")
    fun createHyperwalletUser(
        @Body hyperwalletUserBody: HyperwalletUserBody
    ): Single<HyperwalletResponse<HyperwalletPayeeDto>>

    /**
     * A refused payee comes back on the left with its field errors under "reason".
     */
    @POST("hyperwallet/users/")
    @Headers("Accept: application/json; version=5")
    suspend fun createHyperwalletUserSuspend(
        @Body hyperwalletUserBody: HyperwalletUserBody
    ): Either<HyperwalletResponse<Unit>, HyperwalletResponse<HyperwalletPayeeDto>>

    /**
     * PATCH on the same route that the create calls POST to.
     */
    @PATCH("hyperwallet/users/")
    @Headers("Accept: application/json; version=5")
    fun updateHyperwalletUser(
        @Body payeeStateBody: PayeeStateBody
    ): Single<HyperwalletResponse<HyperwalletPayeeDto>>

    /**
     * The Observable emits the summary wrapper once, or errors on a non-2xx status.
     */
    @GET("hyperwallet/summary/")
    @Headers("Accept: application/json; version=5")
    fun getPayoutsSummary(): Observable<HyperwalletResponse<HyperwalletSummaryDto>>

    /**
     * Decoded as HyperwalletTRMListDto directly, not inside HyperwalletResponse like the
     * neighbouring calls.
     */
    @GET("hyperwallet/transfer-methods/")
    @Headers("Accept: application/json; version=5")
    fun getTransferMethods(): Observable<HyperwalletTRMListDto>

    /**
     * Suspend form of getTransferMethods; errors throw HttpException.
     */
    @GET("hyperwallet/transfer-methods/")
    @Headers("Accept: application/json; version=5")
    suspend fun getTransferMethodsSuspend(): HyperwalletTRMListDto?

    @POST("hyperwallet/transfer-methods/")
    @Headers("Accept: application/json; version=5")
    fun createHyperwalletTransferMethod(
        @Body hyperwalletTRMBody: HyperwalletTRMBody
    ): Single<HyperwalletResponse<HyperwalletTRMDto>>

    /**
     * Suspend form of createHyperwalletTransferMethod. The result keeps the HyperwalletResponse
     * wrapper, and a non-2xx status throws HttpException.
     */
    @POST("hyperwallet/transfer-methods/")
    @Headers("Accept: application/json; version=5")
    suspend fun createHyperwalletTransferMethodSuspend(
        @Body hyperwalletTRMBody: HyperwalletTRMBody
    ): HyperwalletResponse<HyperwalletTRMDto>?
}
