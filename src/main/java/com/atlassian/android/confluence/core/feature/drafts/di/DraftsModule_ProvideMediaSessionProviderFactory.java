/*
 * Supplies a MediaSessionProvider to Dagger. get() resolves a DefaultMediaSessionProvider from
 * implProvider and passes it to DraftsModule.provideMediaSessionProvider, whose result is returned
 * only if non-null.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaSessionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideMediaSessionProviderFactory implements Factory<MediaSessionProvider> {
  private final DraftsModule module;

  private final Provider<DefaultMediaSessionProvider> implProvider;

  public DraftsModule_ProvideMediaSessionProviderFactory(DraftsModule module,
      Provider<DefaultMediaSessionProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaSessionProvider get() {
    // The module is called again on each get(), and this class keeps no result between calls.
    return provideMediaSessionProvider(module, implProvider.get());
  }

  public static DraftsModule_ProvideMediaSessionProviderFactory create(DraftsModule module,
      Provider<DefaultMediaSessionProvider> implProvider) {
    return new DraftsModule_ProvideMediaSessionProviderFactory(module, implProvider);
  }

  /**
   * A component can use this static form when it already holds the module and a
   * DefaultMediaSessionProvider.
   */
  public static MediaSessionProvider provideMediaSessionProvider(DraftsModule instance,
      DefaultMediaSessionProvider impl) {
    MediaSessionProvider mediaSessionProvider = instance.provideMediaSessionProvider(impl);
    // A null return from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(mediaSessionProvider, "Cannot return null from a non-@Nullable @Provides method");
    return mediaSessionProvider;
  }
}
