/*
 * Builds a ScrollPositionRestorer for Dagger by pulling a ViewDetachNotifier and a
 * ScrollPositionManager from their providers and passing them to
 * ViewPageModule.provideScrollPositionRestorer. The factory holds only the module and the two
 * providers. get resolves both dependencies on every call. The static provide method makes the
 * module call and checks the result for null, so it can also be used without a factory instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideScrollPositionRestorerFactory implements Factory<ScrollPositionRestorer> {
  private final ViewPageModule module;

  /**
   * Asked for a value on every get call; whether that gives a shared or a new notifier depends on
   * the provider passed in.
   */
  private final Provider<ViewDetachNotifier> viewDetachNotifierProvider;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  public ViewPageModule_ProvideScrollPositionRestorerFactory(ViewPageModule module,
      Provider<ViewDetachNotifier> viewDetachNotifierProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider) {
    this.module = module;
    this.viewDetachNotifierProvider = viewDetachNotifierProvider;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
  }

  @Override
  public ScrollPositionRestorer get() {
    // Java evaluates arguments left to right, so the notifier is fetched before the scroll
    // manager.
    return provideScrollPositionRestorer(module, viewDetachNotifierProvider.get(), scrollPositionManagerProvider.get());
  }

  public static ViewPageModule_ProvideScrollPositionRestorerFactory create(ViewPageModule module,
      Provider<ViewDetachNotifier> viewDetachNotifierProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider) {
    return new ViewPageModule_ProvideScrollPositionRestorerFactory(module, viewDetachNotifierProvider, scrollPositionManagerProvider);
  }

  public static ScrollPositionRestorer provideScrollPositionRestorer(ViewPageModule instance,
      ViewDetachNotifier viewDetachNotifier, ScrollPositionManager scrollPositionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null restorer is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideScrollPositionRestorer(viewDetachNotifier, scrollPositionManager));
  }
}
