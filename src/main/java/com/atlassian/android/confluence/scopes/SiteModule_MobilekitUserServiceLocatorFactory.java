/*
 * Supplies MobilekitUserServices from the site module's mobilekitUserServiceLocator method, which
 * takes no inputs, and rejects a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitUserServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteModule_MobilekitUserServiceLocatorFactory implements Factory<MobilekitUserServices> {
  private final SiteModule module;

  public SiteModule_MobilekitUserServiceLocatorFactory(SiteModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time, with no caching in this class.
   */
  @Override
  public MobilekitUserServices get() {
    return mobilekitUserServiceLocator(module);
  }

  public static SiteModule_MobilekitUserServiceLocatorFactory create(SiteModule module) {
    return new SiteModule_MobilekitUserServiceLocatorFactory(module);
  }

  public static MobilekitUserServices mobilekitUserServiceLocator(SiteModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.mobilekitUserServiceLocator());
  }
}
