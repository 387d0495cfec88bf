/*
 * Creates the AnchorScrollHelper for the view page by passing a ScrollPositionManager, taken from
 * its provider, into ViewPageModule.provideAnchorScrollHelper.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideAnchorScrollHelperFactory implements Factory<AnchorScrollHelper> {
  private final ViewPageModule module;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  public ViewPageModule_ProvideAnchorScrollHelperFactory(ViewPageModule module,
      Provider<ScrollPositionManager> scrollPositionManagerProvider) {
    this.module = module;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
  }

  @Override
  public AnchorScrollHelper get() {
    // The ScrollPositionManager is requested on every get(). Whether each helper sees the same
    // manager depends on the scope of scrollPositionManagerProvider, not on this class.
    return provideAnchorScrollHelper(module, scrollPositionManagerProvider.get());
  }

  public static ViewPageModule_ProvideAnchorScrollHelperFactory create(ViewPageModule module,
      Provider<ScrollPositionManager> scrollPositionManagerProvider) {
    return new ViewPageModule_ProvideAnchorScrollHelperFactory(module, scrollPositionManagerProvider);
  }

  public static AnchorScrollHelper provideAnchorScrollHelper(ViewPageModule instance,
      ScrollPositionManager scrollPositionManager) {
    // Static, so wiring code can call the module method directly with a manager it has already
    // resolved. A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnchorScrollHelper(scrollPositionManager));
  }
}
