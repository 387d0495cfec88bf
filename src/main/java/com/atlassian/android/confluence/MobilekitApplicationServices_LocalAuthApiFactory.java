/*
 * Provides the LocalAuthModuleApi returned by MobilekitApplicationServices.localAuthApi. get
 * forwards the module stored at construction to the static localAuthApi helper, which other code
 * can also call directly.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_LocalAuthApiFactory implements Factory<LocalAuthModuleApi> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_LocalAuthApiFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public LocalAuthModuleApi get() {
    return localAuthApi(module);
  }

  public static MobilekitApplicationServices_LocalAuthApiFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_LocalAuthApiFactory(module);
  }

  public static LocalAuthModuleApi localAuthApi(MobilekitApplicationServices instance) {
    // A null module result raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.localAuthApi());
  }
}
