/*
 * Use case for removing from a team; its only dependency is the API service.
 */
package io.amuse.android.domain.interactors.team

import io.amuse.android.data.network.ApiService

class RemoveFromTeamUseCase(private val apiService: ApiService)
