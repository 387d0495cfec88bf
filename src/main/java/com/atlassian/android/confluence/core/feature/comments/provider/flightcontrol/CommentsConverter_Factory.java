/*
 * Supplies new CommentsConverter instances to Dagger; the converter takes no dependencies.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import dagger.internal.Factory;

public final class CommentsConverter_Factory implements Factory<CommentsConverter> {
  @Override
  public CommentsConverter get() {
    return newInstance();
  }

  public static CommentsConverter_Factory create() {
    // Returns the one factory held in InstanceHolder, which the JVM initializes once, on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static CommentsConverter newInstance() {
    return new CommentsConverter();
  }

  private static final class InstanceHolder {
    private static final CommentsConverter_Factory INSTANCE = new CommentsConverter_Factory();
  }
}
