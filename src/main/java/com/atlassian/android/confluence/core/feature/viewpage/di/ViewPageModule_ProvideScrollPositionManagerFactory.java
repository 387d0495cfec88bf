/*
 * Supplies a ScrollPositionManager by calling ViewPageModule.provideScrollPositionManager, which
 * takes no inputs; get forwards to the static provideScrollPositionManager on every call without
 * caching.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideScrollPositionManagerFactory implements Factory<ScrollPositionManager> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideScrollPositionManagerFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public ScrollPositionManager get() {
    return provideScrollPositionManager(module);
  }

  public static ViewPageModule_ProvideScrollPositionManagerFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideScrollPositionManagerFactory(module);
  }

  public static ScrollPositionManager provideScrollPositionManager(ViewPageModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point instead of at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideScrollPositionManager());
  }
}
