/*
 * Exposes AuthenticatedDeepLinkDispatchDelegate under the DeepLinkDispatchDelegate type by passing
 * it through the provideAuthenticatedDeepLinkDispatchDelegate method of an
 * AuthenticatedDeeplinkModule instance. get() resolves the concrete delegate from implProvider,
 * hands it to the module method and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import com.atlassian.android.confluence.core.common.internal.deeplink.AuthenticatedDeepLinkDispatchDelegate;
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory implements Factory<DeepLinkDispatchDelegate> {
  private final AuthenticatedDeeplinkModule module;

  private final Provider<AuthenticatedDeepLinkDispatchDelegate> implProvider;

  public AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory(
      AuthenticatedDeeplinkModule module,
      Provider<AuthenticatedDeepLinkDispatchDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeepLinkDispatchDelegate get() {
    return provideAuthenticatedDeepLinkDispatchDelegate(module, implProvider.get());
  }

  public static AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory create(
      AuthenticatedDeeplinkModule module,
      Provider<AuthenticatedDeepLinkDispatchDelegate> implProvider) {
    return new AuthenticatedDeeplinkModule_ProvideAuthenticatedDeepLinkDispatchDelegateFactory(module, implProvider);
  }

  public static DeepLinkDispatchDelegate provideAuthenticatedDeepLinkDispatchDelegate(
      AuthenticatedDeeplinkModule module, AuthenticatedDeepLinkDispatchDelegate impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null. The module alone decides what is returned for the given
    // impl.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedDeepLinkDispatchDelegate(impl));
  }
}
