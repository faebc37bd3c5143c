/*
 * Reads the release id from the launch extras and decides whether the builder opens in edit or
 * create mode, publishing that through navigationType. The decision, and clearing the cached
 * "state_release", only happen when there is no saved state, so recreation keeps both.
 */
package io.amuse.android.presentation.screens.releaseBuilder

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.remove
import io.amuse.android.core.viewModelState
import io.amuse.android.presentation.base.BaseViewModel

class RBActivityViewModel(application: Application) : BaseViewModel(application) {

    var releaseId: Long? = null
        private set

    val navigationType = MutableLiveData<RBNavigation>()

    private fun clearViewModelCache() {
        viewModelState.remove("state_release")
    }

    private fun initNavigation() {
        val navigation = when {
            // For example, a missing id gives CREATE, 5 gives EDIT, and 0 or -1 gives CREATE.
            releaseId == null -> RBNavigation.CREATE
            releaseId!! > 0L -> RBNavigation.EDIT
            else -> RBNavigation.CREATE
        }

        navigationType.value = navigation
    }

    fun setupExtras(extras: Bundle?, savedState: Bundle?) {
        extras?.run {
            if (containsKey("releaseId")) {
                releaseId = getLong("releaseId", -1)
            }
        }

        if (savedState == null) {
            clearViewModelCache()
            initNavigation()
        }
    }
}
