/*
 * Builds DefaultInlineCommentsController objects, which need no dependencies. create() hands out
 * one shared factory, while get() still constructs a new controller each time.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view;

import dagger.internal.Factory;

public final class DefaultInlineCommentsController_Factory implements Factory<DefaultInlineCommentsController> {
  @Override
  public DefaultInlineCommentsController get() {
    return newInstance();
  }

  public static DefaultInlineCommentsController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultInlineCommentsController newInstance() {
    return new DefaultInlineCommentsController();
  }

  /**
   * INSTANCE is set when the JVM first initialises this holder class, on the first create() call,
   * and is reused after that.
   */
  private static final class InstanceHolder {
    private static final DefaultInlineCommentsController_Factory INSTANCE = new DefaultInlineCommentsController_Factory();
  }
}
