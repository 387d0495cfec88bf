/*
 * Supplies the site's cloud id String straight from the site module's cloudId method, with no
 * other inputs.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteModule_CloudIdFactory implements Factory<String> {
  private final SiteModule module;

  public SiteModule_CloudIdFactory(SiteModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return cloudId(module);
  }

  public static SiteModule_CloudIdFactory create(SiteModule module) {
    return new SiteModule_CloudIdFactory(module);
  }

  public static String cloudId(SiteModule instance) {
    // A null id from the module throws NullPointerException, so injected String values from here
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.cloudId());
  }
}
