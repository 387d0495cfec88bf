/*
 * Exposes RestPublishPageFactory for injection. get resolves a DefaultRestPublishPageFactory, and
 * DraftsModule returns the object bound to the interface type.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultRestPublishPageFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideRestPublishPageFactoryFactory implements Factory<RestPublishPageFactory> {
  private final DraftsModule module;

  private final Provider<DefaultRestPublishPageFactory> implProvider;

  public DraftsModule_ProvideRestPublishPageFactoryFactory(DraftsModule module,
      Provider<DefaultRestPublishPageFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RestPublishPageFactory get() {
    // The concrete factory is requested from implProvider on every call, and this class holds no
    // cached result.
    return provideRestPublishPageFactory(module, implProvider.get());
  }

  public static DraftsModule_ProvideRestPublishPageFactoryFactory create(DraftsModule module,
      Provider<DefaultRestPublishPageFactory> implProvider) {
    // create only stores the module and the provider, so nothing is resolved until get.
    return new DraftsModule_ProvideRestPublishPageFactoryFactory(module, implProvider);
  }

  public static RestPublishPageFactory provideRestPublishPageFactory(DraftsModule instance,
      DefaultRestPublishPageFactory impl) {
    // A null return from the module method raises a NullPointerException here, so the binding is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRestPublishPageFactory(impl));
  }
}
