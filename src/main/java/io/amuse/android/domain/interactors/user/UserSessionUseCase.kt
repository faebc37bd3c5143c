package io.amuse.android.domain.interactors.user

import io.amuse.android.core.data.preferences.getUserPreferences

/**
 * The session that the login use cases store in the user preferences (user_id and user_token).
 */
class UserSessionUseCase {

    val userId: Long
        get() = getUserPreferences().getLong("user_id", -1L)

    val userToken: String
        get() = getUserPreferences().getString("user_token", null).orEmpty()

    val isLogged: Boolean
        get() = userId != -1L && userToken.isNotEmpty()
}
