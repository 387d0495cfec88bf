/*
 * Supplies FullscreenManager objects to Dagger through one shared, stateless factory, and each get
 * call builds a fresh FullscreenManager with its no-argument constructor, so no manager is reused
 * between requests.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FullscreenManager_Factory implements Factory<FullscreenManager> {
  private static final FullscreenManager_Factory INSTANCE = new FullscreenManager_Factory();

  @Override
  public FullscreenManager get() {
    return newInstance();
  }

  public static FullscreenManager_Factory create() {
    return INSTANCE;
  }

  public static FullscreenManager newInstance() {
    return new FullscreenManager();
  }
}
