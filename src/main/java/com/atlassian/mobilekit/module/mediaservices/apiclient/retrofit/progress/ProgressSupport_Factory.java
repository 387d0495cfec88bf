/*
 * Dagger factory for ProgressSupport. create() always returns the same shared factory, and get()
 * and newInstance() each build a new ProgressSupport, which takes no dependencies.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress;

import dagger.internal.Factory;

public final class ProgressSupport_Factory implements Factory<ProgressSupport> {
  private static final ProgressSupport_Factory INSTANCE = new ProgressSupport_Factory();

  @Override
  public ProgressSupport get() {
    return new ProgressSupport();
  }

  public static ProgressSupport_Factory create() {
    return INSTANCE;
  }

  public static ProgressSupport newInstance() {
    return new ProgressSupport();
  }
}
