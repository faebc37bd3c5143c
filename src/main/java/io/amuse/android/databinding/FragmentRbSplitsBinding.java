/*
 * Declares the binding for the splits screen: it exposes the next-track button, the track tab
 * strip and the track pager as non-null views, and holds an RBReleaseViewModel that a concrete
 * subclass sets.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;

public abstract class FragmentRbSplitsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNextTrack;
    @NonNull
    public final TabLayout tabLayoutTracks;
    @NonNull
    public final ViewPager2 viewPagerTracks;
    @Bindable
    protected RBReleaseViewModel mViewModel;

    /**
     * _localFieldCount is the number of observation slots the subclass uses. The views arrive
     * already cast from the subclass's binding array.
     */
    protected FragmentRbSplitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnNextTrack, TabLayout tabLayoutTracks, ViewPager2 viewPagerTracks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextTrack = btnNextTrack;
        this.tabLayoutTracks = tabLayoutTracks;
        this.viewPagerTracks = viewPagerTracks;
    }
}
