/*
 * Supplies DefaultSpaceRequestValidator objects, which need no dependencies. create always returns
 * one shared factory, while get builds a new validator on each call.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler;

import dagger.internal.Factory;

public final class DefaultSpaceRequestValidator_Factory implements Factory<DefaultSpaceRequestValidator> {
  @Override
  public DefaultSpaceRequestValidator get() {
    return newInstance();
  }

  public static DefaultSpaceRequestValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSpaceRequestValidator newInstance() {
    return new DefaultSpaceRequestValidator();
  }

  /**
   * The holder class delays building the shared factory until create first reads it, and because
   * class initialisation runs once, every caller sees the same instance.
   */
  private static final class InstanceHolder {
    private static final DefaultSpaceRequestValidator_Factory INSTANCE = new DefaultSpaceRequestValidator_Factory();
  }
}
