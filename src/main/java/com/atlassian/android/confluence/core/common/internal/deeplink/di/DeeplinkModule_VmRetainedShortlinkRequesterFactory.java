/*
 * Exposes a ShortlinkDispatchViewModel as the plain ViewModel type through
 * DeeplinkModule.vmRetainedShortlinkRequester. get() takes a view model from viewModelProvider,
 * passes it to the module method and returns the result after a null check. The static method
 * performs the same steps for callers that already hold a view model.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import androidx.lifecycle.ViewModel;

import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule.
 *
 * @see Factory
 * @see DeeplinkModule#vmRetainedShortlinkRequester(ShortlinkDispatchViewModel)
 */
public final class DeeplinkModule_VmRetainedShortlinkRequesterFactory implements Factory<ViewModel> {
  private final DeeplinkModule module;

  private final Provider<ShortlinkDispatchViewModel> viewModelProvider;

  public DeeplinkModule_VmRetainedShortlinkRequesterFactory(DeeplinkModule module,
      Provider<ShortlinkDispatchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // A view model is requested from the provider on every call, and this factory keeps no
    // reference to it afterwards.
    return vmRetainedShortlinkRequester(module, viewModelProvider.get());
  }

  public static DeeplinkModule_VmRetainedShortlinkRequesterFactory create(DeeplinkModule module,
      Provider<ShortlinkDispatchViewModel> viewModelProvider) {
    return new DeeplinkModule_VmRetainedShortlinkRequesterFactory(module, viewModelProvider);
  }

  public static ViewModel vmRetainedShortlinkRequester(DeeplinkModule instance,
      ShortlinkDispatchViewModel viewModel) {
    // checkNotNull turns a null return into a NullPointerException with the given message, because
    // the module method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.vmRetainedShortlinkRequester(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
