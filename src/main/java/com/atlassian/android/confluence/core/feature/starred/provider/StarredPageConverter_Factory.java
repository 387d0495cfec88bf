/*
 * Hands out StarredPageConverter objects, which need no dependencies. get() and newInstance each
 * build a new converter. create() always returns the single stateless factory kept in
 * InstanceHolder, which the JVM initializes lazily on first use.
 */
package com.atlassian.android.confluence.core.feature.starred.provider;

import dagger.internal.Factory;

public final class StarredPageConverter_Factory implements Factory<StarredPageConverter> {
  @Override
  public StarredPageConverter get() {
    return newInstance();
  }

  public static StarredPageConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StarredPageConverter newInstance() {
    return new StarredPageConverter();
  }

  private static final class InstanceHolder {
    private static final StarredPageConverter_Factory INSTANCE = new StarredPageConverter_Factory();
  }
}
