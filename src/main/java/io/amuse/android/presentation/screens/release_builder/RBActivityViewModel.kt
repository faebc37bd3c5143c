/*
 * Keeps the release id from the launch extras and the first screen for RBActivity. Only on a fresh
 * start does it clear the cached "state_release" entry and set navigationType to EDIT or CREATE.
 */
package io.amuse.android.presentation.screens.release_builder

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.preferences.remove
import io.amuse.android.core.data.preferences.viewModelState
import io.amuse.android.presentation.base.BaseViewModel

class RBActivityViewModel(application: Application) : BaseViewModel(application) {
    var releaseId: Long? = null
        private set
    val navigationType: MutableLiveData<RBNavigation> = MutableLiveData()

    fun setupExtras(extras: Bundle?, savedInstanceState: Bundle?) {
        extras?.let {
            if (it.containsKey("releaseId")) {
                // Stays null when the extra is missing. If the key is present but not a long,
                // getLong falls back to -1.
                releaseId = it.getLong("releaseId", -1L)
            }
        }
        // This only runs on first creation; after recreation the cache is kept and navigation is
        // not set again.
        savedInstanceState ?: run {
            clearViewModelCache()
            initNavigation()
        }
    }

    private fun clearViewModelCache() {
        viewModelState.remove("state_release")
    }

    /**
     * For example, releaseId 42 gives EDIT, while null, 0 or -1 gives CREATE.
     */
    private fun initNavigation() {
        releaseId?.let { id ->
            if (id > 0L) {
                navigationType.value = RBNavigation.EDIT
                return
            }
        }
        navigationType.value = RBNavigation.CREATE
    }
}
