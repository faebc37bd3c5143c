package io.amuse.android.presentation.custom.fragment;

import androidx.fragment.app.Fragment;

/**
 * Plain base of the release builder's cover art confirmation fragments.
 */
public abstract class CoreFragment extends Fragment {

    public CoreFragment() {
        super();
    }
}
