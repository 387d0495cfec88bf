/*
 * Binds the SpaceWatchDelegate interface to a DefaultSpaceWatchDelegate. get() obtains the
 * concrete delegate from its provider and returns whatever the module's provideSpaceWatchDelegate
 * makes of it, typed as the interface. Callers that ask for a SpaceWatchDelegate therefore receive
 * the object the module returns.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.space.DefaultSpaceWatchDelegate;
import com.atlassian.android.confluence.core.feature.tree.space.SpaceWatchDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvideSpaceWatchDelegateFactory implements Factory<SpaceWatchDelegate> {
  private final TreeInternalModule module;

  private final Provider<DefaultSpaceWatchDelegate> implProvider;

  public TreeInternalModule_ProvideSpaceWatchDelegateFactory(TreeInternalModule module,
      Provider<DefaultSpaceWatchDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceWatchDelegate get() {
    return provideSpaceWatchDelegate(module, implProvider.get());
  }

  public static TreeInternalModule_ProvideSpaceWatchDelegateFactory create(TreeInternalModule module,
      Provider<DefaultSpaceWatchDelegate> implProvider) {
    return new TreeInternalModule_ProvideSpaceWatchDelegateFactory(module, implProvider);
  }

  public static SpaceWatchDelegate provideSpaceWatchDelegate(TreeInternalModule instance,
      DefaultSpaceWatchDelegate impl) {
    // The module's return value, not the impl argument itself, is what gets injected; a null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpaceWatchDelegate(impl));
  }
}
