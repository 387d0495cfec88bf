/*
 * Forwards Dagger's request for CompositeDisposables to NotificationModule's
 * provideCompositeDisposables, which takes no dependencies.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final NotificationModule module;

  public NotificationModule_ProvideCompositeDisposablesFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    // Calls the module on every request; whether one CompositeDisposables is shared between users
    // depends on scoping applied outside this class.
    return provideCompositeDisposables(module);
  }

  public static NotificationModule_ProvideCompositeDisposablesFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(NotificationModule instance) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposables());
  }
}
