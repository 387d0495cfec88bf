/*
 * Dagger factory that supplies MDMInfo from LibAuthTokenModule, calling the module on every get().
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthTokenModule_ProvideMDMInfoFactory implements Factory<MDMInfo> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideMDMInfoFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public MDMInfo get() {
    return provideMDMInfo(module);
  }

  public static LibAuthTokenModule_ProvideMDMInfoFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideMDMInfoFactory(module);
  }

  public static MDMInfo provideMDMInfo(LibAuthTokenModule instance) {
    // A null result from provideMDMInfo fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMDMInfo());
  }
}
