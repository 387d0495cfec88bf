/*
 * Binds UpdatePageInputFactory. It resolves a DefaultUpdatePageInputFactory from implProvider and
 * passes it to DraftsModule, which returns the instance seen under the interface.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.DefaultUpdatePageInputFactory;
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideUpdatePageInputFactoryFactory implements Factory<UpdatePageInputFactory> {
  private final DraftsModule module;

  private final Provider<DefaultUpdatePageInputFactory> implProvider;

  public DraftsModule_ProvideUpdatePageInputFactoryFactory(DraftsModule module,
      Provider<DefaultUpdatePageInputFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdatePageInputFactory get() {
    // Each get repeats the provider lookup and the module call, and no value is cached in this
    // class.
    return provideUpdatePageInputFactory(module, implProvider.get());
  }

  public static DraftsModule_ProvideUpdatePageInputFactoryFactory create(DraftsModule module,
      Provider<DefaultUpdatePageInputFactory> implProvider) {
    // Building this factory resolves nothing, since dependencies are fetched only when get runs.
    return new DraftsModule_ProvideUpdatePageInputFactoryFactory(module, implProvider);
  }

  public static UpdatePageInputFactory provideUpdatePageInputFactory(DraftsModule instance,
      DefaultUpdatePageInputFactory impl) {
    // A null module result raises a NullPointerException instead of letting null into the
    // dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePageInputFactory(impl));
  }
}
