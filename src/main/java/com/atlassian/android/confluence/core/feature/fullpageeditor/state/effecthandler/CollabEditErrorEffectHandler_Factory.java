/*
 * Builds CollabEditErrorEffectHandler instances, which take no dependencies, making a new one on
 * each get().
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import dagger.internal.Factory;

public final class CollabEditErrorEffectHandler_Factory implements Factory<CollabEditErrorEffectHandler> {
  @Override
  public CollabEditErrorEffectHandler get() {
    return newInstance();
  }

  public static CollabEditErrorEffectHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollabEditErrorEffectHandler newInstance() {
    return new CollabEditErrorEffectHandler();
  }

  /**
   * The JVM creates INSTANCE once, when create() first reads it, and every caller then shares that
   * single field-less factory.
   */
  private static final class InstanceHolder {
    private static final CollabEditErrorEffectHandler_Factory INSTANCE = new CollabEditErrorEffectHandler_Factory();
  }
}
