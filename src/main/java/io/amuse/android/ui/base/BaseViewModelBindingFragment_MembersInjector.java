/*
 * Sets the viewModelFactory field of a BaseViewModelBindingFragment from a Dagger Provider. create
 * wraps the provider, and injectMembers takes one factory from it per instance and passes it to
 * the static injectViewModelFactory. The type parameters V and T only constrain which fragment
 * types fit; they change nothing at run time.
 */
package io.amuse.android.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModelBindingFragment_MembersInjector<V extends ViewDataBinding, T extends ViewModel> implements MembersInjector<BaseViewModelBindingFragment<V, T>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private BaseViewModelBindingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <V extends ViewDataBinding, T extends ViewModel> MembersInjector<BaseViewModelBindingFragment<V, T>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseViewModelBindingFragment_MembersInjector<V, T>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModelBindingFragment<V, T> instance) {
    // Calls get() once per injected instance; whether every call yields the same factory depends
    // on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <V extends ViewDataBinding, T extends ViewModel> void injectViewModelFactory(
      BaseViewModelBindingFragment<V, T> instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, so the field cannot be private; a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
