package io.amuse.android.domain.factories

import com.google.android.gms.common.api.GoogleApiClient

/**
 * Lets callers obtain a GoogleApiClient without knowing how it is configured.
 */
interface GoogleClientFactory {

	/**
	 * Get GoogleAPIClient for authentication
	 *
	 * @return GoogleApiClient
	 */
	fun getGoogleApiClient(): GoogleApiClient
}
