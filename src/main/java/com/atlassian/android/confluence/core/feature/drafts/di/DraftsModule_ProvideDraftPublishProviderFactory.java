/*
 * Supplies a DraftPublishProvider to Dagger. get() takes a DefaultDraftPublishProvider from
 * implProvider, hands it to DraftsModule.provideDraftPublishProvider, and returns what the module
 * gives back once it is checked to be non-null.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftPublishProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideDraftPublishProviderFactory implements Factory<DraftPublishProvider> {
  private final DraftsModule module;

  private final Provider<DefaultDraftPublishProvider> implProvider;

  public DraftsModule_ProvideDraftPublishProviderFactory(DraftsModule module,
      Provider<DefaultDraftPublishProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DraftPublishProvider get() {
    // Each call repeats the full lookup and module call, so this factory keeps no instance between
    // calls.
    return provideDraftPublishProvider(module, implProvider.get());
  }

  public static DraftsModule_ProvideDraftPublishProviderFactory create(DraftsModule module,
      Provider<DefaultDraftPublishProvider> implProvider) {
    // Builds the factory from a module and a provider. Nothing is resolved until get() is first
    // called.
    return new DraftsModule_ProvideDraftPublishProviderFactory(module, implProvider);
  }

  public static DraftPublishProvider provideDraftPublishProvider(DraftsModule instance,
      DefaultDraftPublishProvider impl) {
    DraftPublishProvider draftPublishProvider = instance.provideDraftPublishProvider(impl);
    // This check turns a null result into an immediate NullPointerException with this message.
    Preconditions.checkNotNull(draftPublishProvider, "Cannot return null from a non-@Nullable @Provides method");
    return draftPublishProvider;
  }
}
