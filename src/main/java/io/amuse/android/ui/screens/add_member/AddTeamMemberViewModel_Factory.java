/*
 * Builds AddTeamMemberViewModel instances for Dagger from a single stored ApiService provider,
 * which get queries again on every call. create is a static wrapper around the constructor.
 */
package io.amuse.android.ui.screens.add_member;

import dagger.internal.Factory;

import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class AddTeamMemberViewModel_Factory implements Factory<AddTeamMemberViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public AddTeamMemberViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddTeamMemberViewModel get() {
    return new AddTeamMemberViewModel(apiServiceProvider.get());
  }

  public static AddTeamMemberViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AddTeamMemberViewModel_Factory(apiServiceProvider);
  }
}
