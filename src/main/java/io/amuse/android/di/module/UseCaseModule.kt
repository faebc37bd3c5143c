/*
 * Tells Dagger how to build the domain use cases: each @Provides function takes its dependencies
 * as parameters, which Dagger resolves from the component graph, and passes them straight to the
 * use case's constructor. The dependencies are of four kinds: ApiService for network calls, DAOs
 * for cached data, DTO and entity mappers for converting between layers, and repositories for
 * artist, release and preference data. No function carries a scope annotation, so Dagger calls it
 * again for each injection point rather than sharing one instance. The functions share no state
 * and can run in any order.
 */
package io.amuse.android.di.module

import dagger.Module
import dagger.Provides
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.data.cache.dao.CountryDao
import io.amuse.android.data.cache.dao.SplitsDao
import io.amuse.android.data.cache.dao.TeamMembersDao
import io.amuse.android.data.cache.entity.country.CountryEntityMapper
import io.amuse.android.data.cache.entity.split.SplitsEntityMapper
import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.country.CountryDtoMapper
import io.amuse.android.data.network.model.signup.SignupArtistMapper
import io.amuse.android.data.network.model.split.SplitsDtoMapper
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDtoMapper
import io.amuse.android.data.network.model.team.TeamMembersDtoMapper
import io.amuse.android.domain.interactors.artist.DisconnectAudiomackUseCase
import io.amuse.android.domain.interactors.artist.DisconnectSpotifyUseCase
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectStatusUseCase
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectUrlUseCase
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectStatusUseCase
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectUrlUseCase
import io.amuse.android.domain.interactors.artist.InvalidateSpotifyConnectUseCase
import io.amuse.android.domain.interactors.artist.UpdateSocialUseCase
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase
import io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase
import io.amuse.android.domain.interactors.signup.GetSpotifyUserBySpotifyIdUseCase
import io.amuse.android.domain.interactors.splits.GetSplitsUseCase
import io.amuse.android.domain.interactors.team.GetTeamMembersUseCase
import io.amuse.android.domain.interactors.team.RemoveFromTeamUseCase
import io.amuse.android.domain.interactors.team.ResendTeamInvitationUseCase
import io.amuse.android.domain.interactors.team.TeamRoleUpdateUseCase

/**
 * Declared as an object so Dagger can call the provider functions without creating a module
 * instance; every parameter type below must be bound somewhere in the component graph, or the
 * build fails at compile time.
 */
@Module
object UseCaseModule {
    /**
     * This provider and the other single-argument ones give the use case only ApiService, with no
     * DAO, mapper or repository.
     */
    @Provides
    fun providesDisconnectSpotifyUseCase(apiService: ApiService): DisconnectSpotifyUseCase =
        DisconnectSpotifyUseCase(apiService)

    @Provides
    fun providesDisconnectAudiomackUseCase(apiService: ApiService): DisconnectAudiomackUseCase =
        DisconnectAudiomackUseCase(apiService)

    @Provides
    fun providesGetSpotifyArtistsUseCase(apiService: ApiService): GetSpotifyArtistsUseCase =
        GetSpotifyArtistsUseCase(apiService)

    /**
     * Dagger matches bindings by return type, not by function name, so this function supplies
     * GetSpotifyUserBySpotifyIdUseCase; the SpotifyArtistDtoMapper it receives is passed on with
     * the client.
     */
    @Provides
    fun providesGetSpotifyArtistsBySpotifyIdUseCase(
        apiService: ApiService,
        mapper: SpotifyArtistDtoMapper
    ): GetSpotifyUserBySpotifyIdUseCase = GetSpotifyUserBySpotifyIdUseCase(apiService, mapper)

    @Provides
    fun providesGetSpotifyConnectUrlUseCase(apiService: ApiService): GetSpotifyConnectUrlUseCase =
        GetSpotifyConnectUrlUseCase(apiService)

    /**
     * Takes the same three dependencies, in the same order, as the Invalidate and Audiomack status
     * providers: ArtistDao, ReleaseRepository and PreferenceRepository, with no ApiService.
     */
    @Provides
    fun providesGetSpotifyConnectStatusUseCase(
        artistDao: ArtistDao,
        releaseRepository: ReleaseRepository,
        preferenceRepository: PreferenceRepository
    ): GetSpotifyConnectStatusUseCase =
        GetSpotifyConnectStatusUseCase(artistDao, releaseRepository, preferenceRepository)

    @Provides
    fun providesInvalidateSpotifyConnectUseCase(
        artistDao: ArtistDao,
        releaseRepository: ReleaseRepository,
        preferenceRepository: PreferenceRepository
    ): InvalidateSpotifyConnectUseCase =
        InvalidateSpotifyConnectUseCase(artistDao, releaseRepository, preferenceRepository)

    @Provides
    fun providesResendTeamInvitationUseCase(apiService: ApiService): ResendTeamInvitationUseCase =
        ResendTeamInvitationUseCase(apiService)

    /**
     * Arguments are passed by position, so any change to the use case's constructor signature must
     * be mirrored here.
     */
    @Provides
    fun providesCreateArtistUseCase(
        apiService: ApiService,
        signupArtistMapper: SignupArtistMapper
    ): CreateArtistUseCase =
        CreateArtistUseCase(apiService, signupArtistMapper)

    /**
     * Passes both the network pair (ApiService, CountryDtoMapper) and the cache pair (CountryDao,
     * CountryEntityMapper); GetSplitsUseCase below receives the same four-part shape for splits.
     */
    @Provides
    fun providesGetCountriesUseCase(
        apiService: ApiService,
        countryDtoMapper: CountryDtoMapper,
        countryDao: CountryDao,
        countryEntityMapper: CountryEntityMapper
    ): GetCountriesUseCase =
        GetCountriesUseCase(apiService, countryDtoMapper, countryDao, countryEntityMapper)

    @Provides
    fun providesGetAudiomackConnectUrlUseCase(
        apiService: ApiService
    ): GetAudiomackConnectUrlUseCase =
        GetAudiomackConnectUrlUseCase(apiService)

    @Provides
    fun providesGetAudiomackConnectStatusUseCase(
        artistDao: ArtistDao,
        releaseRepository: ReleaseRepository,
        preferenceRepository: PreferenceRepository
    ): GetAudiomackConnectStatusUseCase =
        GetAudiomackConnectStatusUseCase(artistDao, releaseRepository, preferenceRepository)

    @Provides
    fun providesGetSplitsUseCase(
        apiService: ApiService,
        splitsDtoMapper: SplitsDtoMapper,
        splitsDao: SplitsDao,
        splitsEntityMapper: SplitsEntityMapper
    ): GetSplitsUseCase =
        GetSplitsUseCase(apiService, splitsDtoMapper, splitsDao, splitsEntityMapper)

    /**
     * The only provider in this module that takes ArtistRepository, which it passes alongside
     * ApiService.
     */
    @Provides
    fun providesUpdateSocialUseCase(
        apiService: ApiService, artistRepository: ArtistRepository
    ): UpdateSocialUseCase = UpdateSocialUseCase(apiService, artistRepository)

    /**
     * Takes the widest set of dependencies in the module: the network and cache pairs, as for
     * countries and splits, plus PreferenceRepository.
     */
    @Provides
    fun providesGetTeamMembersUseCase(
        apiService: ApiService,
        preferenceRepository: PreferenceRepository,
        teamMembersDtoMapper: TeamMembersDtoMapper,
        teamMembersDao: TeamMembersDao,
        teamMembersEntityMapper: TeamMembersEntityMapper
    ): GetTeamMembersUseCase = GetTeamMembersUseCase(
        apiService,
        preferenceRepository,
        teamMembersDtoMapper,
        teamMembersDao,
        teamMembersEntityMapper
    )

    /**
     * Team role updates and removals, like resending invitations, get only ApiService.
     */
    @Provides
    fun providesTeamRoleUpdateUseCase(apiService: ApiService): TeamRoleUpdateUseCase =
        TeamRoleUpdateUseCase(apiService)

    @Provides
    fun providesRemoveFromTeamUseCase(apiService: ApiService): RemoveFromTeamUseCase =
        RemoveFromTeamUseCase(apiService)
}
