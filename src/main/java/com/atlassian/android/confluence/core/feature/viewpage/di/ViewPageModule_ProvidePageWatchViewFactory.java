/*
 * Supplies the PageWatchView by calling ViewPageModule.providePageWatchView with no other inputs;
 * get delegates to the static providePageWatchView on every call, so nothing is cached here.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager.PageWatchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvidePageWatchViewFactory implements Factory<PageWatchView> {
  private final ViewPageModule module;

  public ViewPageModule_ProvidePageWatchViewFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public PageWatchView get() {
    return providePageWatchView(module);
  }

  public static ViewPageModule_ProvidePageWatchViewFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvidePageWatchViewFactory(module);
  }

  public static PageWatchView providePageWatchView(ViewPageModule instance) {
    // A null from the module raises NullPointerException here rather than at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePageWatchView());
  }
}
