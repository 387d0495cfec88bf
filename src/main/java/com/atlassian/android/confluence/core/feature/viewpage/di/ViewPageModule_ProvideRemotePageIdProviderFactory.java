/*
 * Derives a RemotePageIdProvider from the graph's PageIdProvider through
 * ViewPageModule.provideRemotePageIdProvider. get resolves the PageIdProvider on each call and
 * passes it to the static provideRemotePageIdProvider, which invokes the module and rejects null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideRemotePageIdProviderFactory implements Factory<RemotePageIdProvider> {
  private final ViewPageModule module;

  /**
   * Despite its name, this field is a Provider wrapping PageIdProvider, so get must call it to
   * obtain the actual PageIdProvider.
   */
  private final Provider<PageIdProvider> pageIdProvider;

  public ViewPageModule_ProvideRemotePageIdProviderFactory(ViewPageModule module,
      Provider<PageIdProvider> pageIdProvider) {
    this.module = module;
    this.pageIdProvider = pageIdProvider;
  }

  @Override
  public RemotePageIdProvider get() {
    return provideRemotePageIdProvider(module, pageIdProvider.get());
  }

  public static ViewPageModule_ProvideRemotePageIdProviderFactory create(ViewPageModule module,
      Provider<PageIdProvider> pageIdProvider) {
    return new ViewPageModule_ProvideRemotePageIdProviderFactory(module, pageIdProvider);
  }

  public static RemotePageIdProvider provideRemotePageIdProvider(ViewPageModule instance,
      PageIdProvider pageIdProvider) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemotePageIdProvider(pageIdProvider));
  }
}
