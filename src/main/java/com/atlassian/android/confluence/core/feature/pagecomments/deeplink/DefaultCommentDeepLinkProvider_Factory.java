/*
 * Supplies DefaultCommentDeepLinkProvider instances, which need no dependencies, through one
 * shared factory object.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.deeplink;

import dagger.internal.Factory;

public final class DefaultCommentDeepLinkProvider_Factory implements Factory<DefaultCommentDeepLinkProvider> {
  @Override
  public DefaultCommentDeepLinkProvider get() {
    return newInstance();
  }

  public static DefaultCommentDeepLinkProvider_Factory create() {
    // The holder class is initialized on first access, so INSTANCE is created lazily and only
    // once, even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCommentDeepLinkProvider newInstance() {
    return new DefaultCommentDeepLinkProvider();
  }

  private static final class InstanceHolder {
    private static final DefaultCommentDeepLinkProvider_Factory INSTANCE = new DefaultCommentDeepLinkProvider_Factory();
  }
}
