/*
 * Builds LifecycleEventSubscriptionDisposer objects: get() pulls a CompositeDisposableDisposer
 * from the held provider and hands it to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifecycleEventSubscriptionDisposer_Factory implements Factory<LifecycleEventSubscriptionDisposer> {
  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  public LifecycleEventSubscriptionDisposer_Factory(
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    this.disposableDisposerProvider = disposableDisposerProvider;
  }

  @Override
  public LifecycleEventSubscriptionDisposer get() {
    // The provider is asked on every call and newInstance always uses new, so each get() returns a
    // distinct disposer.
    return newInstance(disposableDisposerProvider.get());
  }

  public static LifecycleEventSubscriptionDisposer_Factory create(
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    return new LifecycleEventSubscriptionDisposer_Factory(disposableDisposerProvider);
  }

  public static LifecycleEventSubscriptionDisposer newInstance(
      CompositeDisposableDisposer disposableDisposer) {
    return new LifecycleEventSubscriptionDisposer(disposableDisposer);
  }
}
