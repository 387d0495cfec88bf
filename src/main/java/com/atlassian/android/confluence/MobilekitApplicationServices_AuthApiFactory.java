/*
 * Binds AuthApi to the value of MobilekitApplicationServices.authApi. get delegates to the static
 * authApi helper, using the module stored at construction.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AuthApiFactory implements Factory<AuthApi> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AuthApiFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return authApi(module);
  }

  public static MobilekitApplicationServices_AuthApiFactory create(MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AuthApiFactory(module);
  }

  public static AuthApi authApi(MobilekitApplicationServices instance) {
    // A null return becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.authApi());
  }
}
