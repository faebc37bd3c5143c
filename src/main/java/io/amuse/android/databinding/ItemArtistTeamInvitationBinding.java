/*
 * Holds a bindable TeamInviteItem for one invitation row; a subclass stores it through setItem,
 * and getItem returns it, or null until it is set.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamInviteItem;

/**
 * The team invitation row that TeamMembersAdapter shows for a TeamInviteItem.
 */
public abstract class ItemArtistTeamInvitationBinding extends ViewDataBinding {
  /**
   * Protected so the implementation's setItem can assign it directly.
   */
  @Bindable
  protected TeamInviteItem mItem;

  protected ItemArtistTeamInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TeamInviteItem item);

  @Nullable
  public TeamInviteItem getItem() {
    return mItem;
  }
}
