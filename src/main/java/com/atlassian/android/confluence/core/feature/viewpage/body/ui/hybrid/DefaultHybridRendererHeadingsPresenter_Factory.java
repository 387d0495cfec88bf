/*
 * Supplies DefaultHybridRendererHeadingsPresenter objects to Dagger: get() and newInstance() each
 * build a fresh presenter with no arguments, while create() always hands back one shared factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid;

import dagger.internal.Factory;

public final class DefaultHybridRendererHeadingsPresenter_Factory implements Factory<DefaultHybridRendererHeadingsPresenter> {
  @Override
  public DefaultHybridRendererHeadingsPresenter get() {
    return newInstance();
  }

  public static DefaultHybridRendererHeadingsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultHybridRendererHeadingsPresenter newInstance() {
    return new DefaultHybridRendererHeadingsPresenter();
  }

  /**
   * The shared factory is built when this holder class first loads, which is on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final DefaultHybridRendererHeadingsPresenter_Factory INSTANCE = new DefaultHybridRendererHeadingsPresenter_Factory();
  }
}
