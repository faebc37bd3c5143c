/*
 * Declares the views of the navigation activity layout, plus the bindable navigation view model
 * that an implementation fills in. The constructor receives every view already located and keeps
 * each one in a public final field, so callers use the views directly without looking them up.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNavigationBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout bottomSheet;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAddArtist;
  @NonNull
  public final io.amuse.android.presentation.custom.views.NonSwipeableViewPager container;
  @NonNull
  public final io.amuse.android.presentation.custom.views.ExpandableFabsView expandableFabs;
  @NonNull
  public final io.amuse.android.presentation.custom.views.HeaderBarView header;
  @NonNull
  public final android.widget.ProgressBar loader;
  @NonNull
  public final io.amuse.android.presentation.custom.views.NavigationView navigation;
  @NonNull
  public final io.amuse.android.presentation.custom.views.ArtistSwitchRecyclerView rvArtists;
  /**
   * A nested binding for an included layout rather than a plain view, so the views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final io.amuse.android.databinding.ShareReleaseBannerBinding shareReleaseBanner;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout slideUpRoot;
  @NonNull
  public final android.widget.TextView txtDormant;
  // variables
  @Bindable
  protected io.amuse.android.presentation.screens.navigation.NavigationViewModel mViewModel;

  /**
   * localFieldCount is passed to ViewDataBinding unchanged; the eleven view arguments are stored,
   * in the same order, in the fields of the same names.
   */
  protected ActivityNavigationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , android.widget.FrameLayout bottomSheet
      , androidx.appcompat.widget.AppCompatButton btnAddArtist
      , io.amuse.android.presentation.custom.views.NonSwipeableViewPager container
      , io.amuse.android.presentation.custom.views.ExpandableFabsView expandableFabs
      , io.amuse.android.presentation.custom.views.HeaderBarView header
      , android.widget.ProgressBar loader
      , io.amuse.android.presentation.custom.views.NavigationView navigation
      , io.amuse.android.presentation.custom.views.ArtistSwitchRecyclerView rvArtists
      , io.amuse.android.databinding.ShareReleaseBannerBinding shareReleaseBanner
      , androidx.coordinatorlayout.widget.CoordinatorLayout slideUpRoot
      , android.widget.TextView txtDormant
  ) {
    super(bindingComponent, root, localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnAddArtist = btnAddArtist;
    this.container = container;
    this.expandableFabs = expandableFabs;
    this.header = header;
    this.loader = loader;
    this.navigation = navigation;
    this.rvArtists = rvArtists;
    this.shareReleaseBanner = shareReleaseBanner;
    this.slideUpRoot = slideUpRoot;
    this.txtDormant = txtDormant;
  }
}
