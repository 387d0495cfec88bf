/*
 * Hands out the HeadersProvider returned by the module's appInfoInUserAgentHeaderProvider method.
 * It wraps that call in Dagger's Factory interface so the graph can request the value through get.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.restkit.HeadersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory implements Factory<HeadersProvider> {
  /**
   * The module is captured once, and every get consults this same instance.
   */
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public HeadersProvider get() {
    return appInfoInUserAgentHeaderProvider(module);
  }

  public static MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AppInfoInUserAgentHeaderProviderFactory(module);
  }

  public static HeadersProvider appInfoInUserAgentHeaderProvider(
      MobilekitApplicationServices instance) {
    // The result passes through Dagger's not-null check, which throws NullPointerException rather
    // than let a null HeadersProvider reach the graph.
    return Preconditions.checkNotNullFromProvides(instance.appInfoInUserAgentHeaderProvider());
  }
}
