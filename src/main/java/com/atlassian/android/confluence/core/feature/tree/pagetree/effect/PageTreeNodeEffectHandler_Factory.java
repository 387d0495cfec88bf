/*
 * Supplies PageTreeNodeEffectHandler objects, each built around the MultilevelPageTreeProvider
 * that the stored provider returns when get() is called.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageTreeNodeEffectHandler_Factory implements Factory<PageTreeNodeEffectHandler> {
  private final Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider;

  public PageTreeNodeEffectHandler_Factory(
      Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider) {
    this.multilevelPageTreeProvider = multilevelPageTreeProvider;
  }

  @Override
  public PageTreeNodeEffectHandler get() {
    // Makes a new handler per call. Whether handlers share one tree provider depends on that
    // provider's scope, not on this factory.
    return newInstance(multilevelPageTreeProvider.get());
  }

  public static PageTreeNodeEffectHandler_Factory create(
      Provider<MultilevelPageTreeProvider> multilevelPageTreeProvider) {
    return new PageTreeNodeEffectHandler_Factory(multilevelPageTreeProvider);
  }

  /**
   * Builds a handler directly from a tree provider the caller already holds.
   */
  public static PageTreeNodeEffectHandler newInstance(
      MultilevelPageTreeProvider multilevelPageTreeProvider) {
    return new PageTreeNodeEffectHandler(multilevelPageTreeProvider);
  }
}
