/*
 * A response counts as a successful token update only with status exactly 200, so 201 or 204 give
 * false.
 */
package io.amuse.android.core.data.repository

import retrofit2.Response

internal object FirebaseTokenUpdateSucceeded : Function1<Response<*>, Boolean> {

    override fun invoke(response: Response<*>): Boolean {
        return response.code() == 200
    }
}
