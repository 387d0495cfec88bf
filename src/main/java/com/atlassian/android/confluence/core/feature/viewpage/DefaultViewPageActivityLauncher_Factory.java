/*
 * Supplies DefaultViewPageActivityLauncher objects to Dagger. One shared factory is created
 * lazily, and each get call builds a fresh launcher with no dependencies.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultViewPageActivityLauncher_Factory implements Factory<DefaultViewPageActivityLauncher> {
  @Override
  public DefaultViewPageActivityLauncher get() {
    // No instance is cached, so two get calls return two separate launchers.
    return newInstance();
  }

  public static DefaultViewPageActivityLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultViewPageActivityLauncher newInstance() {
    return new DefaultViewPageActivityLauncher();
  }

  // This holder class is first loaded when create is called, so the shared factory is built on
  // demand; JVM class initialization makes that single construction thread-safe.
  private static final class InstanceHolder {
    private static final DefaultViewPageActivityLauncher_Factory INSTANCE = new DefaultViewPageActivityLauncher_Factory();
  }
}
