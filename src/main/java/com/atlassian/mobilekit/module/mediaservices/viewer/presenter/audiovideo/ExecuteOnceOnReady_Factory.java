/*
 * Supplies ExecuteOnceOnReady objects to Dagger through a single shared factory instance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExecuteOnceOnReady_Factory implements Factory<ExecuteOnceOnReady> {
  private static final ExecuteOnceOnReady_Factory INSTANCE = new ExecuteOnceOnReady_Factory();

  @Override
  public ExecuteOnceOnReady get() {
    // A new ExecuteOnceOnReady is built on every call even though the factory is shared, so any
    // state it keeps belongs to that one instance.
    return newInstance();
  }

  public static ExecuteOnceOnReady_Factory create() {
    return INSTANCE;
  }

  public static ExecuteOnceOnReady newInstance() {
    return new ExecuteOnceOnReady();
  }
}
