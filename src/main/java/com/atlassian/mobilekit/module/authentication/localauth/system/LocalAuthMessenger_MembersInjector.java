/*
 * Fills the coroutineDispatcherProvider field of a LocalAuthMessenger. create or the constructor
 * stores a provider, and each injectMembers call takes one DispatcherProvider from it and passes
 * it to the static setter, which assigns the field.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthMessenger_MembersInjector implements MembersInjector<LocalAuthMessenger> {
  private final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public LocalAuthMessenger_MembersInjector(
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static MembersInjector<LocalAuthMessenger> create(
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new LocalAuthMessenger_MembersInjector(coroutineDispatcherProvider);
  }

  @Override
  public void injectMembers(LocalAuthMessenger instance) {
    injectCoroutineDispatcherProvider(instance, coroutineDispatcherProvider.get());
  }

  public static void injectCoroutineDispatcherProvider(LocalAuthMessenger instance,
      DispatcherProvider coroutineDispatcherProvider) {
    // This is a plain field write with no null check, so a null argument leaves the field null.
    // The field must be visible from this package for the assignment to compile.
    instance.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }
}
