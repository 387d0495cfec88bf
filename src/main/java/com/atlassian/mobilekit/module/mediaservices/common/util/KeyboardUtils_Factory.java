/*
 * Dagger factory for KeyboardUtils: create() returns one shared instance, while get() and
 * newInstance() each build a new KeyboardUtils with its no-argument constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class KeyboardUtils_Factory implements Factory<KeyboardUtils> {
  private static final KeyboardUtils_Factory INSTANCE = new KeyboardUtils_Factory();

  @Override
  public KeyboardUtils get() {
    return new KeyboardUtils();
  }

  public static KeyboardUtils_Factory create() {
    return INSTANCE;
  }

  public static KeyboardUtils newInstance() {
    return new KeyboardUtils();
  }
}
