/*
 * Makes the android.app.Application held by MobilekitCoreServices injectable: get() calls the
 * static application helper, which reads instance.application() and rejects null.
 */
package com.atlassian.android.confluence;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitCoreServices_ApplicationFactory implements Factory<Application> {
  private final MobilekitCoreServices module;

  public MobilekitCoreServices_ApplicationFactory(MobilekitCoreServices module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static MobilekitCoreServices_ApplicationFactory create(MobilekitCoreServices module) {
    return new MobilekitCoreServices_ApplicationFactory(module);
  }

  public static Application application(MobilekitCoreServices instance) {
    // A null Application from the module raises NullPointerException here, before the value is
    // handed to anything that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
