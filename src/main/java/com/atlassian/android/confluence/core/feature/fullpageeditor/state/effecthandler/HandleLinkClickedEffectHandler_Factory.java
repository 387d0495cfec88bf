/*
 * Builds HandleLinkClickedEffectHandler instances with no dependencies, a new one per get().
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import dagger.internal.Factory;

public final class HandleLinkClickedEffectHandler_Factory implements Factory<HandleLinkClickedEffectHandler> {
  @Override
  public HandleLinkClickedEffectHandler get() {
    return newInstance();
  }

  public static HandleLinkClickedEffectHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleLinkClickedEffectHandler newInstance() {
    return new HandleLinkClickedEffectHandler();
  }

  /**
   * Defers creating the single shared factory until create() first reads INSTANCE; later calls
   * return that same object.
   */
  private static final class InstanceHolder {
    private static final HandleLinkClickedEffectHandler_Factory INSTANCE = new HandleLinkClickedEffectHandler_Factory();
  }
}
