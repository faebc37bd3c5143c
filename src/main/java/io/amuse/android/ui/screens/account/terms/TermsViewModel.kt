/*
 * Empty view model for the terms screen, holding no state.
 */
package io.amuse.android.ui.screens.account.terms

import io.amuse.android.ui.base.BaseViewModel

class TermsViewModel : BaseViewModel()
