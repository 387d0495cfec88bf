/*
 * Turns the String from MobilekitSiteServices.cloudId() into a Factory<String> whose get()
 * forwards to the static cloudId helper.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitSiteServices_CloudIdFactory implements Factory<String> {
  private final MobilekitSiteServices module;

  public MobilekitSiteServices_CloudIdFactory(MobilekitSiteServices module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is cached here, so the module call is repeated on every get().
    return cloudId(module);
  }

  public static MobilekitSiteServices_CloudIdFactory create(MobilekitSiteServices module) {
    return new MobilekitSiteServices_CloudIdFactory(module);
  }

  public static String cloudId(MobilekitSiteServices instance) {
    // Only null is refused, via NullPointerException; the contents of the string are not examined.
    return Preconditions.checkNotNullFromProvides(instance.cloudId());
  }
}
