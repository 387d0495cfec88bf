/*
 * Binds the ShortlinkIntentResolver interface to the DefaultShortlinkIntentResolver implementation
 * through DeeplinkModule.shortlinkIntentResolver. get() fetches an implementation from
 * implProvider and hands it to the module method. Whatever that method returns is passed back as
 * the interface type once it has passed a null check.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkIntentResolver;
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkIntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule.
 *
 * @see Factory
 * @see DeeplinkModule#shortlinkIntentResolver(DefaultShortlinkIntentResolver)
 */
public final class DeeplinkModule_ShortlinkIntentResolverFactory implements Factory<ShortlinkIntentResolver> {
  private final DeeplinkModule module;

  private final Provider<DefaultShortlinkIntentResolver> implProvider;

  public DeeplinkModule_ShortlinkIntentResolverFactory(DeeplinkModule module,
      Provider<DefaultShortlinkIntentResolver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShortlinkIntentResolver get() {
    // The implementation is resolved from its own provider on each call, so any sharing of
    // instances comes from that provider and not from this factory.
    return shortlinkIntentResolver(module, implProvider.get());
  }

  public static DeeplinkModule_ShortlinkIntentResolverFactory create(DeeplinkModule module,
      Provider<DefaultShortlinkIntentResolver> implProvider) {
    return new DeeplinkModule_ShortlinkIntentResolverFactory(module, implProvider);
  }

  public static ShortlinkIntentResolver shortlinkIntentResolver(DeeplinkModule instance,
      DefaultShortlinkIntentResolver impl) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // code that depends on ShortlinkIntentResolver.
    return Preconditions.checkNotNull(instance.shortlinkIntentResolver(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
