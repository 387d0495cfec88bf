/*
 * Supplies DefaultEditorActivityLauncher instances to Dagger through a factory that takes no
 * dependencies.
 */
package com.atlassian.android.confluence.core.feature.editors;

import dagger.internal.Factory;

public final class DefaultEditorActivityLauncher_Factory implements Factory<DefaultEditorActivityLauncher> {
  @Override
  public DefaultEditorActivityLauncher get() {
    return newInstance();
  }

  public static DefaultEditorActivityLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultEditorActivityLauncher newInstance() {
    return new DefaultEditorActivityLauncher();
  }

  /**
   * Lazy holder: the shared factory is created on the first call to create, and class
   * initialization makes that thread-safe. get still builds a new launcher on each call.
   */
  private static final class InstanceHolder {
    private static final DefaultEditorActivityLauncher_Factory INSTANCE = new DefaultEditorActivityLauncher_Factory();
  }
}
