/*
 * Supplies the hybrid renderer scroll-request dispatcher to the dependency graph through Dagger's
 * Factory interface by delegating to ViewPageModule. It keeps the module plus providers for a
 * ScrollPositionManager and a SignedInAuthAccountProvider. Each get resolves both, in that order,
 * and passes them to the static provide method, which calls the module and fails on a null result.
 * No dispatcher is stored, so each call yields whatever the module returns for those inputs.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideHybridScrollRequestDispatcherFactory implements Factory<HybridRendererScrollRequestDispatcher> {
  private final ViewPageModule module;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  /**
   * This is a javax Provider whose value is itself a SignedInAuthAccountProvider object, so get
   * returns that provider object, not a resolved account.
   */
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  public ViewPageModule_ProvideHybridScrollRequestDispatcherFactory(ViewPageModule module,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    this.module = module;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
  }

  @Override
  public HybridRendererScrollRequestDispatcher get() {
    // The scroll position manager is resolved before the account provider, matching the module
    // method's parameter order.
    return provideHybridScrollRequestDispatcher(module, scrollPositionManagerProvider.get(), signedInAuthAccountProvider.get());
  }

  public static ViewPageModule_ProvideHybridScrollRequestDispatcherFactory create(ViewPageModule module,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    return new ViewPageModule_ProvideHybridScrollRequestDispatcherFactory(module, scrollPositionManagerProvider, signedInAuthAccountProvider);
  }

  public static HybridRendererScrollRequestDispatcher provideHybridScrollRequestDispatcher(
      ViewPageModule module, ScrollPositionManager scrollPositionManager,
      SignedInAuthAccountProvider signedInAuthAccountProvider) {
    // checkNotNullFromProvides turns a null dispatcher from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHybridScrollRequestDispatcher(scrollPositionManager, signedInAuthAccountProvider));
  }
}
