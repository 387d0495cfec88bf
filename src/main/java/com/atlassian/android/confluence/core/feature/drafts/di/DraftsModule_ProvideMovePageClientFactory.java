/*
 * Exposes MovePageClient through DraftsModule. On every get, the module receives a
 * DefaultMovePageClient resolved from implProvider and returns the client seen under the interface
 * type.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.feature.tree.network.DefaultMovePageClient;
import com.atlassian.android.confluence.core.feature.tree.network.MovePageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideMovePageClientFactory implements Factory<MovePageClient> {
  private final DraftsModule module;

  private final Provider<DefaultMovePageClient> implProvider;

  public DraftsModule_ProvideMovePageClientFactory(DraftsModule module,
      Provider<DefaultMovePageClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MovePageClient get() {
    // The concrete client is resolved lazily, at the moment a MovePageClient is requested rather
    // than when this factory is created.
    return provideMovePageClient(module, implProvider.get());
  }

  public static DraftsModule_ProvideMovePageClientFactory create(DraftsModule module,
      Provider<DefaultMovePageClient> implProvider) {
    return new DraftsModule_ProvideMovePageClientFactory(module, implProvider);
  }

  public static MovePageClient provideMovePageClient(DraftsModule instance,
      DefaultMovePageClient impl) {
    // A null result from provideMovePageClient fails fast here with a NullPointerException, before
    // any consumer receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideMovePageClient(impl));
  }
}
