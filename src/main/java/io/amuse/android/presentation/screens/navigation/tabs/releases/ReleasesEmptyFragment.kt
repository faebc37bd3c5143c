/*
 * Fragment that inflates fragment_release_empty with its generated binding and a ReleasesViewModel
 * scoped to this fragment by viewModels(); newInstance() attaches an empty arguments bundle.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases

import android.os.Bundle
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.FragmentReleaseEmptyBinding

class ReleasesEmptyFragment : Hilt_ReleasesEmptyFragment<FragmentReleaseEmptyBinding, ReleasesViewModel>() {

    override val viewModel: ReleasesViewModel by viewModels()

    override val layoutRes = R.layout.fragment_release_empty

    companion object {
        fun newInstance() = ReleasesEmptyFragment().apply {
            arguments = Bundle().apply {}
        }
    }
}
