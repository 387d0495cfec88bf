/*
 * Supplies EmojiPickerResultHandler objects to Dagger without dependencies; get() builds a new
 * handler each time, and create() returns one shared factory.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import dagger.internal.Factory;

public final class EmojiPickerResultHandler_Factory implements Factory<EmojiPickerResultHandler> {
  @Override
  public EmojiPickerResultHandler get() {
    return newInstance();
  }

  public static EmojiPickerResultHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiPickerResultHandler newInstance() {
    return new EmojiPickerResultHandler();
  }

  /**
   * Holder class builds the shared factory lazily through JVM class initialization when create()
   * first touches it.
   */
  private static final class InstanceHolder {
    private static final EmojiPickerResultHandler_Factory INSTANCE = new EmojiPickerResultHandler_Factory();
  }
}
