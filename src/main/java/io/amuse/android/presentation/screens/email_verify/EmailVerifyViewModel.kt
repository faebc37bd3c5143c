/*
 * Holds the observable state for the email verification screen: the email field starts filled with
 * the current user's email from the repository, and the loading flag starts false.
 */
package io.amuse.android.presentation.screens.email_verify

import android.app.Application

import androidx.databinding.ObservableField

import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.presentation.base.BaseViewModel

class EmailVerifyViewModel(
    application: Application,
    userRepository: UserRepository,
    private val apiService: ApiService
) : BaseViewModel(application) {

    val email = ObservableField<String>()
    val isLoading = ObservableField(false)

    private val result = ObservableField(false)

    init {
        email.set(userRepository.currentUserEmail)
    }
}
