/*
 * Dagger factory for HttpErrorHandler with no dependencies; create() returns one shared factory
 * held lazily in InstanceHolder, while each get() builds a new handler.
 */
package com.atlassian.android.confluence.core.common.error;

import dagger.internal.Factory;

public final class HttpErrorHandler_Factory implements Factory<HttpErrorHandler> {
  @Override
  public HttpErrorHandler get() {
    return newInstance();
  }

  public static HttpErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpErrorHandler newInstance() {
    return new HttpErrorHandler();
  }

  private static final class InstanceHolder {
    private static final HttpErrorHandler_Factory INSTANCE = new HttpErrorHandler_Factory();
  }
}
