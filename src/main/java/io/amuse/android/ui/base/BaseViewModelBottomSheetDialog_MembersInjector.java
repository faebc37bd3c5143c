/*
 * Sets the viewModelFactory field of a BaseViewModelBottomSheetDialog from a Dagger Provider.
 * create wraps the provider, and injectMembers takes one factory from it per call and hands it to
 * the static injectViewModelFactory, which can also be called directly with a factory already in
 * hand.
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
public final class BaseViewModelBottomSheetDialog_MembersInjector<T extends ViewModel> implements MembersInjector<BaseViewModelBottomSheetDialog<T>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private BaseViewModelBottomSheetDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends ViewModel> MembersInjector<BaseViewModelBottomSheetDialog<T>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelBottomSheetDialog_MembersInjector<T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelBottomSheetDialog<T> instance) {
    // Calls get() once per injected instance; whether every call yields the same factory depends
    // on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends ViewModel> void injectViewModelFactory(
      BaseViewModelBottomSheetDialog<T> instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it cannot be private; a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
