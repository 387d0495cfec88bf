/*
 * Adapts the view page's PageIdProvider into the more general ContentIdProvider by passing it to
 * ViewPageModule.provideContentIdProvider and returning the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideContentIdProviderFactory implements Factory<ContentIdProvider> {
  private final ViewPageModule module;

  /**
   * Shares its name with the type it wraps. It is a Provider of PageIdProvider, so calling get()
   * on it yields the PageIdProvider instance.
   */
  private final Provider<PageIdProvider> pageIdProvider;

  public ViewPageModule_ProvideContentIdProviderFactory(ViewPageModule module,
      Provider<PageIdProvider> pageIdProvider) {
    this.module = module;
    this.pageIdProvider = pageIdProvider;
  }

  @Override
  public ContentIdProvider get() {
    return provideContentIdProvider(module, pageIdProvider.get());
  }

  public static ViewPageModule_ProvideContentIdProviderFactory create(ViewPageModule module,
      Provider<PageIdProvider> pageIdProvider) {
    return new ViewPageModule_ProvideContentIdProviderFactory(module, pageIdProvider);
  }

  public static ContentIdProvider provideContentIdProvider(ViewPageModule instance,
      PageIdProvider pageIdProvider) {
    // A null from the module throws a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideContentIdProvider(pageIdProvider));
  }
}
