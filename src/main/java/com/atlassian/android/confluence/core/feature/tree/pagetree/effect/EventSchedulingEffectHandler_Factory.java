/*
 * Supplies EventSchedulingEffectHandler objects: get() makes a new handler on each call, and
 * create() returns a single shared factory.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import dagger.internal.Factory;

public final class EventSchedulingEffectHandler_Factory implements Factory<EventSchedulingEffectHandler> {
  @Override
  public EventSchedulingEffectHandler get() {
    return newInstance();
  }

  public static EventSchedulingEffectHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventSchedulingEffectHandler newInstance() {
    return new EventSchedulingEffectHandler();
  }

  /**
   * The holder class defers building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final EventSchedulingEffectHandler_Factory INSTANCE = new EventSchedulingEffectHandler_Factory();
  }
}
