/*
 * Builds DefaultFirebaseTokenProvider objects for a Dagger graph. create() wraps an Application
 * provider and a CoroutineDispatcher provider. Each get() resolves both and passes them to
 * newInstance(), which calls the constructor directly. Nothing is cached, so every get() yields a
 * new object.
 */
package com.atlassian.android.confluence.core.push.provider;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultFirebaseTokenProvider_Factory implements Factory<DefaultFirebaseTokenProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultFirebaseTokenProvider_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultFirebaseTokenProvider get() {
    // Providers are resolved in argument order, application first, then dispatcher. Whether the
    // same Application or dispatcher comes back on each call depends on how those providers are
    // bound.
    return newInstance(applicationProvider.get(), dispatcherProvider.get());
  }

  public static DefaultFirebaseTokenProvider_Factory create(
      Provider<Application> applicationProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultFirebaseTokenProvider_Factory(applicationProvider, dispatcherProvider);
  }

  public static DefaultFirebaseTokenProvider newInstance(Application application,
      CoroutineDispatcher dispatcher) {
    return new DefaultFirebaseTokenProvider(application, dispatcher);
  }
}
