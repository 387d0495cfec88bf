/*
 * Supplies a LikeContract.DbPageLiker that ViewPageModule builds from a PageActionsProvider. get
 * fetches a provider instance from implProvider each time and passes it to the module, so whether
 * liker instances are shared is decided by the providers' scopes, not here.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideDbPageLikerFactory implements Factory<LikeContract.DbPageLiker> {
  private final ViewPageModule module;

  private final Provider<PageActionsProvider> implProvider;

  public ViewPageModule_ProvideDbPageLikerFactory(ViewPageModule module,
      Provider<PageActionsProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LikeContract.DbPageLiker get() {
    return provideDbPageLiker(module, implProvider.get());
  }

  public static ViewPageModule_ProvideDbPageLikerFactory create(ViewPageModule module,
      Provider<PageActionsProvider> implProvider) {
    return new ViewPageModule_ProvideDbPageLikerFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for the given PageActionsProvider.
   */
  public static LikeContract.DbPageLiker provideDbPageLiker(ViewPageModule instance,
      PageActionsProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbPageLiker(impl));
  }
}
