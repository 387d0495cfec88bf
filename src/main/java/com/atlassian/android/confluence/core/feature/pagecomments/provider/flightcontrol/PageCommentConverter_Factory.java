/*
 * Hands out PageCommentConverter instances, which take no dependencies.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol;

import dagger.internal.Factory;

public final class PageCommentConverter_Factory implements Factory<PageCommentConverter> {
  @Override
  public PageCommentConverter get() {
    return newInstance();
  }

  public static PageCommentConverter_Factory create() {
    // Every create() call returns the same factory object. The holder class is initialized, and
    // INSTANCE built, only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PageCommentConverter newInstance() {
    // Still constructs a fresh converter on each call, even though the factory itself is shared.
    return new PageCommentConverter();
  }

  private static final class InstanceHolder {
    private static final PageCommentConverter_Factory INSTANCE = new PageCommentConverter_Factory();
  }
}
