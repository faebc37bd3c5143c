/*
 * Holds no state or logic beyond what BaseViewModel provides.
 */
package io.amuse.android.presentation.screens.account.terms

import android.app.Application
import io.amuse.android.presentation.base.BaseViewModel

class TermsViewModel(
    application: Application
) : BaseViewModel(application)
