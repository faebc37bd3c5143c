/*
 * Reads an optional release id from the launch extras and, on a fresh start only, clears the
 * "state_release" entry and chooses the flow. For example, releaseId 42 selects EDIT, while a
 * missing id, zero or a negative id selects CREATE.
 */
package io.amuse.android.ui.screens.release_builder

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.preferences.getViewModelState
import io.amuse.android.core.remove
import io.amuse.android.ui.base.BaseViewModel

class RBActivityViewModel : BaseViewModel() {

    var releaseId: Long? = null
        private set

    val navigationType = MutableLiveData<RBNavigation>()

    fun setupExtras(extras: Bundle?, savedInstanceState: Bundle?) {
        extras?.let {
            // When the key is absent, releaseId stays null. If the stored value cannot be read as
            // a long, the -1 default applies, which later counts as CREATE.
            if (it.containsKey("releaseId")) releaseId = it.getLong("releaseId", -1L)
        }

        // A restored instance keeps its earlier state, and navigationType is not published again.
        if (savedInstanceState == null) {
            clearViewModelCache()
            initNavigation()
        }
    }

    private fun clearViewModelCache() {
        getViewModelState().remove("state_release")
    }

    private fun initNavigation() {
        when {
            releaseId != null && releaseId!! > 0L -> {
                navigationType.value = RBNavigation.EDIT
            }
            else -> {
                navigationType.value = RBNavigation.CREATE
            }
        }
    }
}
