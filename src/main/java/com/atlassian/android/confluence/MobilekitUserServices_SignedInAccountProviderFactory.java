/*
 * Supplies a SignedInAuthAccountProvider from MobilekitUserServices.signedInAccountProvider().
 * get() passes the stored module to the static signedInAccountProvider helper, which callers
 * holding only the module can invoke directly.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_SignedInAccountProviderFactory implements Factory<SignedInAuthAccountProvider> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_SignedInAccountProviderFactory(MobilekitUserServices module) {
    // The module reference is set at construction and never replaced, so every get() reads from
    // the same MobilekitUserServices.
    this.module = module;
  }

  @Override
  public SignedInAuthAccountProvider get() {
    return signedInAccountProvider(module);
  }

  public static MobilekitUserServices_SignedInAccountProviderFactory create(
      MobilekitUserServices module) {
    return new MobilekitUserServices_SignedInAccountProviderFactory(module);
  }

  public static SignedInAuthAccountProvider signedInAccountProvider(MobilekitUserServices instance) {
    // A null provider from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.signedInAccountProvider());
  }
}
