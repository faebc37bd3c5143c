/*
 * Keeps no signup state of its own and only hands the Application to BaseViewModel.
 */
package io.amuse.android.presentation.screens.authentication.signup

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class SignupViewModel(application: Application) : BaseViewModel(application)
