/*
 * Binds PageCreationMetadataStore. get resolves a DefaultPageCreationMetadataStore and passes it
 * through DraftsModule, whose method decides which instance is returned for the interface type.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.model.provider.page.context.DefaultPageCreationMetadataStore;
import com.atlassian.android.confluence.core.model.provider.page.context.PageCreationMetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvidePageCreationMetadataStoreFactory implements Factory<PageCreationMetadataStore> {
  private final DraftsModule module;

  private final Provider<DefaultPageCreationMetadataStore> implProvider;

  public DraftsModule_ProvidePageCreationMetadataStoreFactory(DraftsModule module,
      Provider<DefaultPageCreationMetadataStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageCreationMetadataStore get() {
    // Whether callers share one store depends on implProvider. This class calls the provider again
    // on every get and keeps no instance of its own.
    return providePageCreationMetadataStore(module, implProvider.get());
  }

  public static DraftsModule_ProvidePageCreationMetadataStoreFactory create(DraftsModule module,
      Provider<DefaultPageCreationMetadataStore> implProvider) {
    return new DraftsModule_ProvidePageCreationMetadataStoreFactory(module, implProvider);
  }

  public static PageCreationMetadataStore providePageCreationMetadataStore(DraftsModule instance,
      DefaultPageCreationMetadataStore impl) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the store
    // binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePageCreationMetadataStore(impl));
  }
}
