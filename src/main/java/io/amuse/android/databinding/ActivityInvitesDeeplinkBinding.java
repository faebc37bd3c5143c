/*
 * Base binding for the invites-deeplink layout: it declares no view fields and holds only the
 * bindable view model that the implementation stores.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvitesDeeplinkBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel mViewModel;

  protected ActivityInvitesDeeplinkBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
