/*
 * Sealed base for login requests; each subclass supplies a fixed LoginType.
 */
package io.amuse.android.domain.redux.auth.thunk

sealed class BaseLoginType constructor(private val type: LoginType)
