/*
 * Declares the views and view-model variables for the artist info layout. The constructor receives
 * each bound view already cast and stores it in a public final field. The two protected view-model
 * fields are left empty for a subclass's setters to assign.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.ui.custom.views.SocialAccountsRecyclerView;
import io.amuse.android.ui.custom.views.SpotifyConnectRecyclerView;
import io.amuse.android.ui.custom.views.TeamMembersRecyclerView;
import io.amuse.android.ui.screens.navigation.NavigationViewModel;
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel;

public abstract class FragmentArtistInfoBinding extends ViewDataBinding {
  public final AppCompatButton btnAddTeamMember;

  public final ImageView imgArtistPhoto;

  public final AppCompatImageView imgLock;

  public final SocialAccountsRecyclerView rvSocials;

  public final SpotifyConnectRecyclerView rvSpotifyConnect;

  public final TeamMembersRecyclerView rvTeamMembers;

  public final SwipeRefreshLayout swipeToRefresh;

  public final TextView txtArtistName;

  public final TextView txtReleasesCount;

  /**
   * Assigned by the implementation's setViewModel. The implementation's bindings never read it.
   */
  protected ArtistInfoViewModel mViewModel;

  /**
   * The source of the current artist, socials and team members that the implementation shows.
   */
  protected NavigationViewModel mSharedViewModel;

  protected FragmentArtistInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddTeamMember, ImageView imgArtistPhoto, AppCompatImageView imgLock,
      SocialAccountsRecyclerView rvSocials, SpotifyConnectRecyclerView rvSpotifyConnect,
      TeamMembersRecyclerView rvTeamMembers, SwipeRefreshLayout swipeToRefresh,
      TextView txtArtistName, TextView txtReleasesCount) {
    // The local field count is the number of observable slots the base class tracks; the
    // implementation passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTeamMember = btnAddTeamMember;
    this.imgArtistPhoto = imgArtistPhoto;
    this.imgLock = imgLock;
    this.rvSocials = rvSocials;
    this.rvSpotifyConnect = rvSpotifyConnect;
    this.rvTeamMembers = rvTeamMembers;
    this.swipeToRefresh = swipeToRefresh;
    this.txtArtistName = txtArtistName;
    this.txtReleasesCount = txtReleasesCount;
  }
}
