/*
 * Dagger factory for DefaultAccountInitializer, which takes no dependencies. create() returns one
 * shared factory held in InstanceHolder and created the first time that class is used. get() still
 * builds a new initializer on every call.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import dagger.internal.Factory;

public final class DefaultAccountInitializer_Factory implements Factory<DefaultAccountInitializer> {
  @Override
  public DefaultAccountInitializer get() {
    return newInstance();
  }

  public static DefaultAccountInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAccountInitializer newInstance() {
    return new DefaultAccountInitializer();
  }

  private static final class InstanceHolder {
    private static final DefaultAccountInitializer_Factory INSTANCE = new DefaultAccountInitializer_Factory();
  }
}
