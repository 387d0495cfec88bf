/*
 * Dagger factory that builds a FullPageEditorIdProvider with its no-argument constructor and
 * returns a new object on every get().
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model;

import dagger.internal.Factory;

public final class FullPageEditorIdProvider_Factory implements Factory<FullPageEditorIdProvider> {
  @Override
  public FullPageEditorIdProvider get() {
    return newInstance();
  }

  public static FullPageEditorIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullPageEditorIdProvider newInstance() {
    return new FullPageEditorIdProvider();
  }

  /**
   * Defers creating the single stateless factory until create() first touches it. JVM class
   * initialization makes this one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final FullPageEditorIdProvider_Factory INSTANCE = new FullPageEditorIdProvider_Factory();
  }
}
