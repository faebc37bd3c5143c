/*
 * Sets the viewModelFactory field of a BaseViewModelActivity from a Dagger Provider. create wraps
 * the provider, and injectMembers asks it for a factory on each call and hands that factory to the
 * static injectViewModelFactory, which can also be called directly with a factory already in hand.
 */
package io.amuse.android.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModelActivity_MembersInjector<T extends ViewModel> implements MembersInjector<BaseViewModelActivity<T>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private BaseViewModelActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewModel> MembersInjector<BaseViewModelActivity<T>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelActivity_MembersInjector<T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<T> instance) {
    // Calls get() once per injected instance; whether every call yields the same factory depends
    // on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends ViewModel> void injectViewModelFactory(BaseViewModelActivity<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it cannot be private; a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
