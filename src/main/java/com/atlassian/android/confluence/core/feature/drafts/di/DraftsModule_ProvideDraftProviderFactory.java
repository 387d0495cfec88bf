/*
 * Supplies a DraftProvider to Dagger by passing the DefaultDraftProvider from implProvider to
 * DraftsModule.provideDraftProvider and returning the module's result only if it is non-null.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.model.provider.page.draft.DefaultDraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideDraftProviderFactory implements Factory<DraftProvider> {
  private final DraftsModule module;

  private final Provider<DefaultDraftProvider> implProvider;

  public DraftsModule_ProvideDraftProviderFactory(DraftsModule module,
      Provider<DefaultDraftProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DraftProvider get() {
    // Nothing is cached here: each get() asks implProvider again and calls the module again, so
    // sharing depends on the provider and module.
    return provideDraftProvider(module, implProvider.get());
  }

  public static DraftsModule_ProvideDraftProviderFactory create(DraftsModule module,
      Provider<DefaultDraftProvider> implProvider) {
    return new DraftsModule_ProvideDraftProviderFactory(module, implProvider);
  }

  public static DraftProvider provideDraftProvider(DraftsModule instance,
      DefaultDraftProvider impl) {
    DraftProvider draftProvider = instance.provideDraftProvider(impl);
    // A null from the module ends here with a NullPointerException naming the broken rule.
    Preconditions.checkNotNull(draftProvider, "Cannot return null from a non-@Nullable @Provides method");
    return draftProvider;
  }
}
