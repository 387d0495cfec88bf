/*
 * Supplies the Uri from UserModule.siteReadyDeepLink for injection, calling the module on every
 * get() with no other dependencies.
 */
package com.atlassian.android.confluence.scopes;

import android.net.Uri;

import dagger.internal.Factory;

public final class UserModule_SiteReadyDeepLinkFactory implements Factory<Uri> {
  private final UserModule module;

  public UserModule_SiteReadyDeepLinkFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    return siteReadyDeepLink(module);
  }

  public static UserModule_SiteReadyDeepLinkFactory create(UserModule module) {
    return new UserModule_SiteReadyDeepLinkFactory(module);
  }

  public static Uri siteReadyDeepLink(UserModule instance) {
    // No null check is applied here, so a null Uri from the module is returned to the caller
    // unchanged.
    return instance.siteReadyDeepLink();
  }
}
