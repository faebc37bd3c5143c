package io.amuse.android.domain.interactors.signup

import io.amuse.android.data.network.ApiService

/**
 * Holds the API service but has no operations.
 */
class ResendEmailUseCase(
    private val apiService: ApiService
)
