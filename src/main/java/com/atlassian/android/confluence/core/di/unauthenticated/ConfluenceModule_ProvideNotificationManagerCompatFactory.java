/*
 * Supplies a NotificationManagerCompat that ConfluenceModule builds from the Application. get()
 * reads the application from its provider and forwards to the static
 * provideNotificationManagerCompat, which null-checks the module's result. That static method can
 * also be called directly with a module and an application, bypassing the providers entirely.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final ConfluenceModule module;

  private final Provider<Application> applicationProvider;

  public ConfluenceModule_ProvideNotificationManagerCompatFactory(ConfluenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Runs the module method on every call; this factory keeps no cached
    // NotificationManagerCompat.
    return provideNotificationManagerCompat(module, applicationProvider.get());
  }

  public static ConfluenceModule_ProvideNotificationManagerCompatFactory create(
      ConfluenceModule module, Provider<Application> applicationProvider) {
    return new ConfluenceModule_ProvideNotificationManagerCompatFactory(module, applicationProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(ConfluenceModule instance,
      Application application) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(application));
  }
}
