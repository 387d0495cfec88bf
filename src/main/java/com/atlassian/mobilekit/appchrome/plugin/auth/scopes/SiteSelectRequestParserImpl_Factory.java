/*
 * Supplies SiteSelectRequestParserImpl objects to Dagger; the parser takes no dependencies, so one
 * shared factory serves all callers.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes;

import dagger.internal.Factory;

public final class SiteSelectRequestParserImpl_Factory implements Factory<SiteSelectRequestParserImpl> {
  @Override
  public SiteSelectRequestParserImpl get() {
    return newInstance();
  }

  public static SiteSelectRequestParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteSelectRequestParserImpl newInstance() {
    return new SiteSelectRequestParserImpl();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create() first touches this class,
   * without any locking here.
   */
  private static final class InstanceHolder {
    private static final SiteSelectRequestParserImpl_Factory INSTANCE = new SiteSelectRequestParserImpl_Factory();
  }
}
