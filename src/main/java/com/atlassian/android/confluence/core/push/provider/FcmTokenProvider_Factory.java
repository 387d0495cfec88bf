/*
 * Produces FcmTokenProvider objects. The factory holds only an Application provider, and each
 * get() fetches the Application and builds a new FcmTokenProvider through newInstance().
 * newInstance() can also be called directly by code that already has an Application.
 */
package com.atlassian.android.confluence.core.push.provider;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmTokenProvider_Factory implements Factory<FcmTokenProvider> {
  private final Provider<Application> applicationProvider;

  public FcmTokenProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FcmTokenProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static FcmTokenProvider_Factory create(Provider<Application> applicationProvider) {
    return new FcmTokenProvider_Factory(applicationProvider);
  }

  public static FcmTokenProvider newInstance(Application application) {
    return new FcmTokenProvider(application);
  }
}
