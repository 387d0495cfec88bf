/*
 * Supplies the set of URLs returned by UserModule.productUrlsToAuthorize. get() delegates to the
 * static helper on every call, and this code passes the module's set back without building a new
 * one.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;
import java.util.Set;

public final class UserModule_ProductUrlsToAuthorizeFactory implements Factory<Set<URL>> {
  private final UserModule module;

  public UserModule_ProductUrlsToAuthorizeFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Set<URL> get() {
    return productUrlsToAuthorize(module);
  }

  public static UserModule_ProductUrlsToAuthorizeFactory create(UserModule module) {
    return new UserModule_ProductUrlsToAuthorizeFactory(module);
  }

  public static Set<URL> productUrlsToAuthorize(UserModule instance) {
    // Only null is rejected; an empty set passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.productUrlsToAuthorize());
  }
}
