/*
 * Creates DefaultEditPageMenuViewDelegate objects with the no-argument constructor. The factory
 * holds no state, so one shared factory instance serves every caller.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate;

import dagger.internal.Factory;

public final class DefaultEditPageMenuViewDelegate_Factory implements Factory<DefaultEditPageMenuViewDelegate> {
  @Override
  public DefaultEditPageMenuViewDelegate get() {
    return newInstance();
  }

  public static DefaultEditPageMenuViewDelegate_Factory create() {
    // The holder class defers building the shared factory until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultEditPageMenuViewDelegate newInstance() {
    return new DefaultEditPageMenuViewDelegate();
  }

  private static final class InstanceHolder {
    private static final DefaultEditPageMenuViewDelegate_Factory INSTANCE = new DefaultEditPageMenuViewDelegate_Factory();
  }
}
