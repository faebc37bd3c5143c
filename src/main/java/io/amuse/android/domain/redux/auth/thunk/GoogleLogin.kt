/*
 * Login request carrying an id and token id, tagged LoginType.Google.
 */
package io.amuse.android.domain.redux.auth.thunk

data class GoogleLogin(val id: String, val tokenId: String) : BaseLoginType(LoginType.Google)
