/*
 * Exposes the Android Application returned by MobilekitApplicationServices as an injectable
 * binding, forwarding each get to the module's application method.
 */
package com.atlassian.android.confluence;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_ApplicationFactory implements Factory<Application> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_ApplicationFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static MobilekitApplicationServices_ApplicationFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_ApplicationFactory(module);
  }

  public static Application application(MobilekitApplicationServices instance) {
    // A null Application causes NullPointerException at this point rather than later in a
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
