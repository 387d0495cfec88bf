/*
 * Dagger factory that builds a LocalLogoutBroadcaster. get() pulls the Application from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.account;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalLogoutBroadcaster_Factory implements Factory<LocalLogoutBroadcaster> {
  private final Provider<Application> applicationProvider;

  public LocalLogoutBroadcaster_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalLogoutBroadcaster get() {
    // A new broadcaster is built on every call, using the Application the provider returns at that
    // moment rather than when the factory was created.
    return newInstance(applicationProvider.get());
  }

  public static LocalLogoutBroadcaster_Factory create(Provider<Application> applicationProvider) {
    return new LocalLogoutBroadcaster_Factory(applicationProvider);
  }

  public static LocalLogoutBroadcaster newInstance(Application application) {
    return new LocalLogoutBroadcaster(application);
  }
}
