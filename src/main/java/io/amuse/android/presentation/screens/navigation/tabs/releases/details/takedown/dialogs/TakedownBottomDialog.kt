/*
 * Bottom sheet that lets the user pick a full or partial takedown and passes the choice to the
 * Callback given at construction. onViewCreated closes the sheet when there is no callback, then
 * finds the two buttons, subscribes to the successful-takedown event so the sheet closes when it
 * arrives, and attaches the click listeners. Each button calls its callback method and then
 * dismisses the sheet.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels

import io.amuse.android.R
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import io.amuse.android.util.databinding.binders.setSafeClickListener
import com.priralio.rxeventbus.RxEventBus

/**
 * The callback is passed in the constructor, so it is not restored when the system recreates the
 * fragment: a recreated sheet has none and closes at once.
 */
class TakedownBottomDialog(val callback: Callback? = null) : Hilt_TakedownBottomDialog() {
    /**
     * Scoped to the hosting activity, so the sheet shares the same instance as other screens
     * there.
     */
    override val viewModel: ArtistViewModel by activityViewModels()
    private var btnAllStores: TextView? = null
    private var btnPartially: TextView? = null

    private fun setupData() {
        RxEventBus.addSubscriber(this, ReleasesEvent.OnReleaseTakendownSuccessfully::class.java) {
            // Dismissing with state loss avoids an exception if the event arrives after the
            // fragment's state is saved.
            dismissAllowingStateLoss()
        }
    }

    private fun setupListeners() {
        btnAllStores?.let {

            it.setSafeClickListener {
                callback?.fullTakedown()
                dismissAllowingStateLoss()
            }
        }
        btnPartially?.let {

            it.setSafeClickListener {
                callback?.partialTakedown()
                dismissAllowingStateLoss()
            }
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.release_details_takedown_dialog

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Execution continues after the dismiss request, so the buttons and event subscription are
        // still set up; their callback calls are null-safe.
        if (callback == null) dismissAllowingStateLoss()

        btnAllStores = view.findViewById(R.id.btnAllStores)
        btnPartially = view.findViewById(R.id.btnPartially)

        setupData()
        setupListeners()
    }

    interface Callback {
        fun fullTakedown()
        fun partialTakedown()
    }
}
